/*
 * Two-entry name map whose "ru" value mixes Cyrillic and Latin text.
 */
package app.beers;

import java.util.HashMap;

public final class YusbergPilsner extends HashMap<String, String> {

  {
    put("ru", "Юзберг Pilsner");
    put("en", "Yusberg Pilsner");
  }
}
