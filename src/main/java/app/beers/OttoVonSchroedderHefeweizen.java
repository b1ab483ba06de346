/*
 * Name map with only an "en" entry, spelled with ö.
 */
package app.beers;

import java.util.HashMap;

public final class OttoVonSchroedderHefeweizen extends HashMap<String, String> {

  {
    put("en", "Otto Von Schrödder Hefeweizen");
  }
}
