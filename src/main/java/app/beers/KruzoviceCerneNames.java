/*
 * At construction, an instance initializer puts one "en" display name into this map.
 */
package app.beers;

import java.util.HashMap;

public final class KruzoviceCerneNames extends HashMap<String, String> {
    {
        put("en", "Krušovice Černé");
    }
}
