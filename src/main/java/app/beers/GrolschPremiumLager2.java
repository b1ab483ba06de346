package app.beers;

import java.util.HashMap;

/**
 * Only "en"; the value omits the trailing "2" in the class name.
 */
public final class GrolschPremiumLager2 extends HashMap<String, String> {

  {
    put("en", "Grolsch Premium Lager");
  }
}
