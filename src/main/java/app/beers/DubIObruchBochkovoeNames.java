/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class DubIObruchBochkovoeNames extends HashMap<String, String> {
    {
        put("ru", "Дуб и Обруч Бочковое");
        put("en", "Dub i Obruch Bochkovoe");
    }
}
