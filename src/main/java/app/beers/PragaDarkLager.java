/*
 * English-only name map, with the value put under "en".
 */
package app.beers;

import java.util.HashMap;

public final class PragaDarkLager extends HashMap<String, String> {

  {
    put("en", "Praga Dark Lager");
  }
}
