/*
 * Instance initializer fills this HashMap with a single "en" display name.
 */
package app.beers;

import java.util.HashMap;

public final class CarlowOHarasDoubleIpaNames extends HashMap<String, String> {
    {
        put("en", "Carlow O'Hara's Double IPA");
    }
}
