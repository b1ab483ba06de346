/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class KhamovnikiPilzenskoeNames extends HashMap<String, String> {
    {
        put("ru", "Хамовники Пильзенское");
        put("en", "Khamovniki Pilzenskoe");
    }
}
