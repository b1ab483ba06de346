/*
 * Map subclass whose instance initializer stores "ru" and "en" display names at construction.
 */
package app.beers;

import java.util.HashMap;

public final class StaryMelnikIzBochonkaTemnoeBarkhatnoeNames extends HashMap<String, String> {
    {
        put("ru", "Старый Мельник из бочонка Темное");
        put("en", "Stary Melnik iz Bochonka Temnoe Barkhatnoe");
    }
}
