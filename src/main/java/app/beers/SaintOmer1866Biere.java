/*
 * Map whose one "en" value keeps the apostrophe and the è.
 */
package app.beers;

import java.util.HashMap;

public final class SaintOmer1866Biere extends HashMap<String, String> {

  {
    put("en", "Saint-Omer 1866 Bière d'Abbaye");
  }
}
