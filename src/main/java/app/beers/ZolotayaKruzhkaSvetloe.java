/*
 * Name map populated at construction with "ru" and "en" entries.
 */
package app.beers;

import java.util.HashMap;

public final class ZolotayaKruzhkaSvetloe extends HashMap<String, String> {

  {
    put("ru", "Золотая Кружка Светлое");
    put("en", "Zolotaya Kruzhka Svetloe");
  }
}
