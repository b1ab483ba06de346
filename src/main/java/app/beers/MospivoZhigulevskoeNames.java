/*
 * Instance initializer fills this HashMap with "ru" and "en" display names.
 */
package app.beers;

import java.util.HashMap;

public final class MospivoZhigulevskoeNames extends HashMap<String, String> {
    {
        put("ru", "МПК Жигулёвское Светлое");
        put("en", "Mospivo Zhigulevskoe");
    }
}
