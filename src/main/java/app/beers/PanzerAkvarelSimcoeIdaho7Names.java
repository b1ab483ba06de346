/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class PanzerAkvarelSimcoeIdaho7Names extends HashMap<String, String> {
    {
        put("en", "Panzer Akvarel Simcoe & Idaho 7");
    }
}
