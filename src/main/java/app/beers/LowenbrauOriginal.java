/*
 * Map with a single "en" entry, written with ö and ä.
 */
package app.beers;

import java.util.HashMap;

public final class LowenbrauOriginal extends HashMap<String, String> {

  {
    put("en", "Löwenbräu Original");
  }
}
