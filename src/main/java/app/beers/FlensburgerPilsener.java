/*
 * Name map built at construction with only the "en" key set.
 */
package app.beers;

import java.util.HashMap;

public final class FlensburgerPilsener extends HashMap<String, String> {

  {
    put("en", "Flensburger Pilsener");
  }
}
