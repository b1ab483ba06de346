/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class CiderHouseAppelishWildBerriesNames extends HashMap<String, String> {
    {
        put("en", "Cider House Appelish Wild Berries");
    }
}
