/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class BraufactuMProgustaNames extends HashMap<String, String> {
    {
        put("en", "BraufactuM Progusta");
    }
}
