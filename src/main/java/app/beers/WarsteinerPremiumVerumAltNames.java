/*
 * An instance initializer sets the same single "en" entry that WarsteinerPremiumVerumNames holds.
 */
package app.beers;

import java.util.HashMap;

public final class WarsteinerPremiumVerumAltNames extends HashMap<String, String> {
    {
        put("en", "Warsteiner Premium Verum");
    }
}
