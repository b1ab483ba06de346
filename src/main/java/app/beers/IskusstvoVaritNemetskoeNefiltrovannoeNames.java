/*
 * Two-entry HashMap with keys "ru" and "en", filled by an instance initializer when each instance
 * is constructed.
 */
package app.beers;

import java.util.HashMap;

public final class IskusstvoVaritNemetskoeNefiltrovannoeNames extends HashMap<String, String> {
    {
        put("ru", "Искусство Варить Немецкое Нефильтрованное");
        put("en", "Iskusstvo Varit Nemetskoe Nefiltrovannoe");
    }
}
