/*
 * Name map built in an instance initializer with one "en" entry.
 */
package app.beers;

import java.util.HashMap;

public final class CzeskyPivoLager extends HashMap<String, String> {

  {
    put("en", "Czesky Pivo Lager");
  }
}
