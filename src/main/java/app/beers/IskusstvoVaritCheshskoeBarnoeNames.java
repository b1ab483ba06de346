/*
 * Two-entry HashMap with keys "ru" and "en", filled by an instance initializer at construction.
 */
package app.beers;

import java.util.HashMap;

public final class IskusstvoVaritCheshskoeBarnoeNames extends HashMap<String, String> {
    {
        put("ru", "Искусство Варить Чешское Барное");
        put("en", "Iskusstvo Varit Cheshskoe Barnoe");
    }
}
