/*
 * At construction, an instance initializer stores "ru" and "en" display names in this HashMap.
 */
package app.beers;

import java.util.HashMap;

public final class BuketChuvashiiOriginalnoeNames extends HashMap<String, String> {
    {
        put("ru", "Букет Чувашии Оригинальное");
        put("en", "Buket Chuvashii Originalnoe");
    }
}
