/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class VelkopopovickyKozelDarkNames extends HashMap<String, String> {
    {
        put("en", "Velkopopovicky Kozel Dark");
    }
}
