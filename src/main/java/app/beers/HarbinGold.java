/*
 * Map holding one name, under the "en" key only.
 */
package app.beers;

import java.util.HashMap;

public final class HarbinGold extends HashMap<String, String> {

  {
    put("en", "Harbin Gold");
  }
}
