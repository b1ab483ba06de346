/*
 * English-only name map, with the word "Unfiltered" kept in the name.
 */
package app.beers;

import java.util.HashMap;

public final class KaltenbergRoyalLagerUnfiltered extends HashMap<String, String> {

  {
    put("en", "Kaltenberg Royal Lager Unfiltered");
  }
}
