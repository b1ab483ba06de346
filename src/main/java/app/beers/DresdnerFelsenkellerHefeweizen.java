/*
 * English-only name map; the instance initializer puts a single "en" entry.
 */
package app.beers;

import java.util.HashMap;

public final class DresdnerFelsenkellerHefeweizen extends HashMap<String, String> {

  {
    put("en", "Dresdner Felsenkeller Hefeweizen");
  }
}
