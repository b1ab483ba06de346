/*
 * Name map with both a Russian "ru" and an English "en" entry.
 */
package app.beers;

import java.util.HashMap;

public final class GrushovicaPoiret extends HashMap<String, String> {

  {
    put("ru", "Грушовица Пуаре");
    put("en", "Grushovica Poiret");
  }
}
