/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class SaintOmerBiereBlondeDeLuxeNames extends HashMap<String, String> {
    {
        put("en", "Saint-Omer Bière Blonde de Luxe");
    }
}
