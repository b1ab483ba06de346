/*
 * English-only language map; any key other than "en" yields null.
 */
package app.beers;

import java.util.HashMap;

public final class HarbinIce extends HashMap<String, String> {

  {
    put("en", "Harbin Ice");
  }
}
