/*
 * Map with only an "en" entry holding the name.
 */
package app.beers;

import java.util.HashMap;

public final class KronenbourgBlanc1664 extends HashMap<String, String> {

  {
    put("en", "Kronenbourg 1664 Blanc");
  }
}
