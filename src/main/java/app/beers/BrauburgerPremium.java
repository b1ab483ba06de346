/*
 * Map holding only the English name, under the key "en".
 */
package app.beers;

import java.util.HashMap;

public final class BrauburgerPremium extends HashMap<String, String> {

  {
    put("en", "Brauburger Premium");
  }
}
