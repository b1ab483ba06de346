/*
 * Map holding just the "en" name, written with ü.
 */
package app.beers;

import java.util.HashMap;

public final class SpatenMuenchen extends HashMap<String, String> {

  {
    put("en", "Spaten München");
  }
}
