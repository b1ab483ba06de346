/*
 * Map from language code to name, containing only "en".
 */
package app.beers;

import java.util.HashMap;

public final class Horal11 extends HashMap<String, String> {

  {
    put("en", "Horal 11");
  }
}
