/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class Bavaria00Names extends HashMap<String, String> {
    {
        put("en", "Bavaria 0.0");
    }
}
