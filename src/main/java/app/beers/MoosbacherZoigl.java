/*
 * Map with one entry: the name under the key "en".
 */
package app.beers;

import java.util.HashMap;

public final class MoosbacherZoigl extends HashMap<String, String> {

  {
    put("en", "Moosbacher Zoigl");
  }
}
