/*
 * Instance initializer stores "ru" and "en" display names; part of the "ru" text is written as
 * Unicode escapes.
 */
package app.beers;

import java.util.HashMap;

public final class StaryMelnikIzBochonkaSvetloeNames extends HashMap<String, String> {
    {
        put("ru", "Старый Мельник из бочонка \u0421\u0432\u0435\u0442\u043b\u043e\u0435");
        put("en", "Stary Melnik Iz Bochonka Svetloe");
    }
}
