/*
 * An instance initializer sets the same "ru" and "en" entries that KhamovnikiPilzenskoeNames
 * holds.
 */
package app.beers;

import java.util.HashMap;

public final class KhamovnikiPilzenskoeAltNames extends HashMap<String, String> {
    {
        put("ru", "Хамовники Пильзенское");
        put("en", "Khamovniki Pilzenskoe");
    }
}
