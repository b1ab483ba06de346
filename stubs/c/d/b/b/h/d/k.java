// Stand-in for Google Play services' credentials call "disable auto sign-in" (shortened name).
package c.d.b.b.h.d;

import c.d.b.b.e.m.e_2;

/**
 * The call that stops the credentials service from signing the user in automatically. The
 * stand-in keeps no credentials, so the call has nothing to do.
 */
public class k {
    public final e_2 client;

    public k(e_2 client) {
        this.client = client;
    }
}
