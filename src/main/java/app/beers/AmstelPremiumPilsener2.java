package app.beers;

import java.util.HashMap;

/**
 * Only "en"; the value omits the trailing "2" in the class name.
 */
public final class AmstelPremiumPilsener2 extends HashMap<String, String> {

  {
    put("en", "Amstel Premium Pilsener");
  }
}
