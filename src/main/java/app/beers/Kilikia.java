/*
 * English-only name map, populated by an instance initializer at construction.
 */
package app.beers;

import java.util.HashMap;

public final class Kilikia extends HashMap<String, String> {

  {
    put("en", "Kilikia");
  }
}
