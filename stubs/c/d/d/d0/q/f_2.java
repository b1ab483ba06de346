// Stand-in for Remote Config's ConfigContainer (shortened name).
package c.d.d.d0.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of config values (all stored as strings) with the time they were fetched.
 */
public class f_2 {
    /** The fetch time given to defaults. */
    public static final Date f = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization)
            throws JSONException {
        // The experiments and personalization arguments are dropped here; Remote Config's
        // container keeps both.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
