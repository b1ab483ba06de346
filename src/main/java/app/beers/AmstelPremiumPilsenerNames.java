/*
 * Language code to display name map, filled by its instance initialiser; loadCatalogue builds it
 * by class name.
 */
package app.beers;

import java.util.HashMap;

/**
 * Only "en".
 */
public final class AmstelPremiumPilsenerNames extends HashMap<String, String> {

  {
    put("en", "Amstel Premium Pilsener");
  }
}
