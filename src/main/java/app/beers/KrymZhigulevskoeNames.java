/*
 * At construction, an instance initializer stores "ru" and "en" display names in this map.
 */
package app.beers;

import java.util.HashMap;

public final class KrymZhigulevskoeNames extends HashMap<String, String> {
    {
        put("ru", "Крым Жигулёвское");
        put("en", "Krym Zhigulevskoe");
    }
}
