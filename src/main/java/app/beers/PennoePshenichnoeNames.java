/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class PennoePshenichnoeNames extends HashMap<String, String> {
    {
        put("ru", "Пенное Пшеничное");
        put("en", "Pennoe Pshenichnoe");
    }
}
