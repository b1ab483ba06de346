/*
 * At construction, an instance initializer stores "ru" and "en" display names in this HashMap.
 */
package app.beers;

import java.util.HashMap;

public final class TrekhgornoeAleOriginalNames extends HashMap<String, String> {
    {
        put("ru", "Трёхгорное Эль Оригинальный");
        put("en", "Trekhgornoe Ale Original");
    }
}
