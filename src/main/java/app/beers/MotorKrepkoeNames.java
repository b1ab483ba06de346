/*
 * At construction, an instance initializer stores "ru" and "en" display names in this map.
 */
package app.beers;

import java.util.HashMap;

public final class MotorKrepkoeNames extends HashMap<String, String> {
    {
        put("ru", "Мотор Крепкое");
        put("en", "Motor Krepkoe");
    }
}
