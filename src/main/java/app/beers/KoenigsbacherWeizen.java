/*
 * Language map with one English entry under "en" and no "ru".
 */
package app.beers;

import java.util.HashMap;

public final class KoenigsbacherWeizen extends HashMap<String, String> {

  {
    put("en", "Königsbacher Weizen");
  }
}
