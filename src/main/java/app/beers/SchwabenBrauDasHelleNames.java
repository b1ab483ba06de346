/*
 * At construction, an instance initializer puts one "en" display name into this map.
 */
package app.beers;

import java.util.HashMap;

public final class SchwabenBrauDasHelleNames extends HashMap<String, String> {
    {
        put("en", "Schwaben Bräu Das Helle");
    }
}
