/*
 * English-only language map; its single "en" value is spelled with ö.
 */
package app.beers;

import java.util.HashMap;

public final class SchoefferhoferHefeweizen extends HashMap<String, String> {

  {
    put("en", "Schöfferhofer Hefeweizen");
  }
}
