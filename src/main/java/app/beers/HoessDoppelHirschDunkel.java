/*
 * Map with a single "en" entry whose name keeps the ö character.
 */
package app.beers;

import java.util.HashMap;

public final class HoessDoppelHirschDunkel extends HashMap<String, String> {

  {
    put("en", "Höss Doppel Hirsch Dunkel");
  }
}
