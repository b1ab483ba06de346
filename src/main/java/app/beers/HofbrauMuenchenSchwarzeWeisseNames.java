/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class HofbrauMuenchenSchwarzeWeisseNames extends HashMap<String, String> {
    {
        put("en", "Hofbräu München Schwarze Weisse");
    }
}
