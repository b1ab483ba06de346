/*
 * Map whose single "en" entry keeps the Latvian diacritics ā, č, ē and š.
 */
package app.beers;

import java.util.HashMap;

public final class LacplesisGaisais extends HashMap<String, String> {

  {
    put("en", "Lāčplēsis Gaišais");
  }
}
