/*
 * Map of language code to name, populated with just the "en" entry.
 */
package app.beers;

import java.util.HashMap;

public final class GletcherBowlerBrilliantAle extends HashMap<String, String> {

  {
    put("en", "Gletcher Bowler Brilliant Ale");
  }
}
