/*
 * Language code to name map, filled on construction; loadCatalogue finds it by class name.
 */
package app.beers;

import java.util.HashMap;

/**
 * Holds "ru" and "en" names; the "ru" value lacks the "Krym" prefix.
 */
public final class KrymBelayaSkalaNames extends HashMap<String, String> {

  {
    put("ru", "Белая Скала");
    put("en", "Krym Belaya Skala");
  }
}
