/*
 * Language-code map whose one entry is the English name under "en".
 */
package app.beers;

import java.util.HashMap;

public final class FlensburgerGold extends HashMap<String, String> {

  {
    put("en", "Flensburger Gold");
  }
}
