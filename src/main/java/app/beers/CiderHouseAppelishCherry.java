/*
 * Map keyed by language code whose only entry is the English name.
 */
package app.beers;

import java.util.HashMap;

public final class CiderHouseAppelishCherry extends HashMap<String, String> {

  {
    put("en", "Cider House Appelish Cherry");
  }
}
