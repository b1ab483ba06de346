/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class YusbergWeissNames extends HashMap<String, String> {
    {
        put("ru", "Юзберг Weiss");
        put("en", "Yusberg Weiss");
    }
}
