/*
 * Map filled at construction with Russian and English names under "ru" and "en".
 */
package app.beers;

import java.util.HashMap;

public final class KrymZhigulevskoe extends HashMap<String, String> {

  {
    put("ru", "Крым Жигулёвское");
    put("en", "Krym Zhigulevskoe");
  }
}
