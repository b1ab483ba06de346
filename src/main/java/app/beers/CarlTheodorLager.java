/*
 * English-only name map; looking up "ru" on it returns null.
 */
package app.beers;

import java.util.HashMap;

public final class CarlTheodorLager extends HashMap<String, String> {

  {
    put("en", "Carl Theodor Lager");
  }
}
