/*
 * Two-entry HashMap with keys "ru" and "en", filled by an instance initializer at construction.
 */
package app.beers;

import java.util.HashMap;

public final class TrehsosenskyZhigulevskoeBarnoeNames extends HashMap<String, String> {
    {
        put("ru", "Трёхсосенский Жигулёвское Барное");
        put("en", "Trehsosensky Zhigulevskoe Barnoe");
    }
}
