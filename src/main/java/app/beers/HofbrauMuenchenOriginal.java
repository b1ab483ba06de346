/*
 * Language-code map holding only the English name under "en".
 */
package app.beers;

import java.util.HashMap;

public final class HofbrauMuenchenOriginal extends HashMap<String, String> {

  {
    put("en", "Hofbräu München Original");
  }
}
