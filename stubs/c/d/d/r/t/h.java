// Stand-in for Firebase Realtime Database's DatabaseConfig (shortened name).
package c.d.d.r.t;

/**
 * Settings of the database, changeable until the database is in use.
 */
public class h {
    /** True once the settings are in use. The stand-in has no server connection that would fix them, so it stays false. */
    public boolean i;
    /** Persistence enabled: kept as set; the stand-in's tree lives in memory either way. */
    public boolean g;
}
