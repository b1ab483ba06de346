/*
 * Two-language name map; the "ru" value is longer than the "en" one.
 */
package app.beers;

import java.util.HashMap;

public final class StaryMelnikMyagkoe extends HashMap<String, String> {

  {
    put("ru", "Старый Мельник из бочонка Мягкое");
    put("en", "Stary Melnik Myagkoe");
  }
}
