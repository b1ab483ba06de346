/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class KrymKrepkoeNames extends HashMap<String, String> {
    {
        put("ru", "Крым Крепкое");
        put("en", "Krym Krepkoe");
    }
}
