/*
 * Map of language code to name, with only an "en" entry.
 */
package app.beers;

import java.util.HashMap;

public final class Kazbegi extends HashMap<String, String> {

  {
    put("en", "Kazbegi");
  }
}
