/*
 * Map filled with Russian and English names under "ru" and "en".
 */
package app.beers;

import java.util.HashMap;

public final class VolkovskayaSvetlyachok extends HashMap<String, String> {

  {
    put("ru", "Волковская Светлячок");
    put("en", "Volkovskaya Svetlyachok");
  }
}
