/*
 * Map filled on construction with Russian ("ru") and English ("en") names for this porter.
 */
package app.beers;

import java.util.HashMap;

public final class AfanasyPorter extends HashMap<String, String> {

  {
    put("ru", "Афанасий Портер");
    put("en", "Afanasy Porter");
  }
}
