/*
 * Initializer stores "ru" (partly Unicode-escaped) and "en" names in this HashMap.
 */
package app.beers;

import java.util.HashMap;

public final class YablochnyjSadNames extends HashMap<String, String> {
    {
        put("ru", "Яблочный \u0421\u0430\u0434");
        put("en", "Yablochnyj Sad");
    }
}
