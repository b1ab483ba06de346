/*
 * Name map with a single English entry under "en" and no "ru" key.
 */
package app.beers;

import java.util.HashMap;

public final class BathAlesWildHare extends HashMap<String, String> {

  {
    put("en", "Bath Ales Wild Hare");
  }
}
