/*
 * An instance initializer sets the same single "en" entry that Bavaria00Names holds.
 */
package app.beers;

import java.util.HashMap;

public final class Bavaria00AltNames extends HashMap<String, String> {
    {
        put("en", "Bavaria 0.0");
    }
}
