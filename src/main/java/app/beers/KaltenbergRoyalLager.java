/*
 * Name map whose instance initializer writes one entry under "en".
 */
package app.beers;

import java.util.HashMap;

public final class KaltenbergRoyalLager extends HashMap<String, String> {

  {
    put("en", "Kaltenberg Royal Lager");
  }
}
