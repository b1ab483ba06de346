/*
 * Map whose single "en" entry is the name string, including its umlaut.
 */
package app.beers;

import java.util.HashMap;

public final class EmdbrauAlcoholFree extends HashMap<String, String> {

  {
    put("en", "Emdbräu 0,0%");
  }
}
