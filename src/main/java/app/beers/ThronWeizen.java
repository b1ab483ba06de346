/*
 * Map of language code to name, containing only "en".
 */
package app.beers;

import java.util.HashMap;

public final class ThronWeizen extends HashMap<String, String> {

  {
    put("en", "Thron Weizen");
  }
}
