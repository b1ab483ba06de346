/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class DresdnerFelsenkellerPilsenerNames extends HashMap<String, String> {
    {
        put("en", "Dresdner Felsenkeller Pilsener");
    }
}
