// Stand-in for Google Play services' GoogleApi (shortened name): the credentials client FirebaseUI signs out of.
package c.d.b.b.e.m;

/**
 * A client of a Google Play services API. The stand-in only carries its connection.
 */
public class d_2 {
    /** The connection the client's calls go through. */
    public final e_2 g_3 = new e_2();
}
