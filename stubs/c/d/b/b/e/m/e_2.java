// Stand-in for Google Play services' GoogleApiClient (shortened name).
package c.d.b.b.e.m;

/**
 * A connection to Google Play services. There is no such service in the stand-in: a call is
 * handed back as it is, already done.
 */
public class e_2 {
    /** execute(call): runs the call and returns it as its pending result. */
    public <T> T i(T call) {
        // The call is never sent anywhere, unlike GoogleApiClient's execute.
        return call;
    }
}
