/*
 * At construction, an instance initializer stores "ru" and "en" display names in this map.
 */
package app.beers;

import java.util.HashMap;

public final class PennoeSerebroNames extends HashMap<String, String> {
    {
        put("ru", "Пенное Серебро");
        put("en", "Pennoe Serebro");
    }
}
