// Stand-in for Remote Config's fetch step (shortened name).
package c.d.d.d0.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import c.d.b.b.l.Continuation;
import c.d.b.b.l.i;

/**
 * Fetches the stand-in server's values into the fetched config. The stand-in server is local, so
 * the minimum fetch interval is kept but does not hold a fetch back.
 */
public class g implements Continuation<f_2, i<f_2>> {
    public final k handler;
    public final long minimumFetchInterval;

    public g(k handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public i<f_2> then(i<f_2> lastFetched) throws Exception {
        f_2 fetched = new f_2(new JSONObject(handler.serverValues), new Date(), new JSONArray(), new JSONObject());
        return handler.e.c(fetched);
    }
}
