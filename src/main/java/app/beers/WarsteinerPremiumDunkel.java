/*
 * English-only name map, with one entry put by an instance initializer.
 */
package app.beers;

import java.util.HashMap;

public final class WarsteinerPremiumDunkel extends HashMap<String, String> {

  {
    put("en", "Warsteiner Premium Dunkel");
  }
}
