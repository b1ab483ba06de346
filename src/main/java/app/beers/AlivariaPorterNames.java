/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class AlivariaPorterNames extends HashMap<String, String> {
    {
        put("ru", "Аливария Porter");
        put("en", "Alivaria Porter");
    }
}
