/*
 * Name map with a single English entry under "en".
 */
package app.beers;

import java.util.HashMap;

public final class StoneWhiteGhost extends HashMap<String, String> {

  {
    put("en", "Stone White Ghost");
  }
}
