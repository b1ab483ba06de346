/*
 * Name map that sets only the "en" key during construction.
 */
package app.beers;

import java.util.HashMap;

public final class MeduzaOrange extends HashMap<String, String> {

  {
    put("en", "Meduza Orange");
  }
}
