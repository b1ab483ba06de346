/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class Menabrea150AmbrataNames extends HashMap<String, String> {
    {
        put("en", "Menabrea 150° Ambrata");
    }
}
