/*
 * English-only name map; its "en" value is spelled with ö and ä.
 */
package app.beers;

import java.util.HashMap;

public final class LowenbrauOktoberfestbier extends HashMap<String, String> {

  {
    put("en", "Löwenbräu Oktoberfestbier");
  }
}
