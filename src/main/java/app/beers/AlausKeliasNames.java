/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class AlausKeliasNames extends HashMap<String, String> {
    {
        put("en", "Alaus Kelias");
    }
}
