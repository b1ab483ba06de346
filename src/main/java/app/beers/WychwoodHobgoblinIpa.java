/*
 * Map from language code to name, with only "en" set.
 */
package app.beers;

import java.util.HashMap;

public final class WychwoodHobgoblinIpa extends HashMap<String, String> {

  {
    put("en", "Wychwood Hobgoblin IPA");
  }
}
