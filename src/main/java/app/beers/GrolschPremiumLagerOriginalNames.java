/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class GrolschPremiumLagerOriginalNames extends HashMap<String, String> {
    {
        put("en", "Grolsch Premium Lager Original");
    }
}
