/*
 * Map holding one "en" name string that contains the ö character.
 */
package app.beers;

import java.util.HashMap;

public final class KoenigsbacherSchwarzBier extends HashMap<String, String> {

  {
    put("en", "Königsbacher Schwarz Bier");
  }
}
