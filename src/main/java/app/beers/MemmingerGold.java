/*
 * English-only map of language code to name, with a single entry.
 */
package app.beers;

import java.util.HashMap;

public final class MemmingerGold extends HashMap<String, String> {

  {
    put("en", "Memminger Gold");
  }
}
