/*
 * An instance initializer sets the same single "en" entry that AmsterdamNavigatorNames holds.
 */
package app.beers;

import java.util.HashMap;

public final class AmsterdamNavigatorAltNames extends HashMap<String, String> {
    {
        put("en", "Amsterdam Navigator");
    }
}
