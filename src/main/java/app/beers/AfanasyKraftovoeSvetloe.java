/*
 * Map of language code to beer name, filled at construction with "ru" and "en" entries.
 */
package app.beers;

import java.util.HashMap;

public final class AfanasyKraftovoeSvetloe extends HashMap<String, String> {

  {
    put("ru", "Афанасий Крафтовое Светлое");
    put("en", "Afanasy Kraftovoe Svetloe");
  }
}
