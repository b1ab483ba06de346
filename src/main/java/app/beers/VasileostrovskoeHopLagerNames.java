/*
 * Instance initializer fills this HashMap with "ru" and "en" display names at construction.
 */
package app.beers;

import java.util.HashMap;

public final class VasileostrovskoeHopLagerNames extends HashMap<String, String> {
    {
        put("ru", "Василеостровское Hop Lager");
        put("en", "Vasileostrovskoe Hop Lager");
    }
}
