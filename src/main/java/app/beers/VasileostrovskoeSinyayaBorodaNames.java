/*
 * Two-entry HashMap with keys "ru" and "en", filled by an instance initializer at construction.
 */
package app.beers;

import java.util.HashMap;

public final class VasileostrovskoeSinyayaBorodaNames extends HashMap<String, String> {
    {
        put("ru", "Василеостровское Синяя Борода");
        put("en", "Vasileostrovskoe Sinyaya Boroda");
    }
}
