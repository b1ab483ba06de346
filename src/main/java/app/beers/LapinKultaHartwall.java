/*
 * Language-code map containing just the English name under "en".
 */
package app.beers;

import java.util.HashMap;

public final class LapinKultaHartwall extends HashMap<String, String> {

  {
    put("en", "Lapin Kulta Hartwall");
  }
}
