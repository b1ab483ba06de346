/*
 * Language-keyed name map: an instance initializer puts Russian and English spellings under "ru"
 * and "en".
 */
package app.beers;

import java.util.HashMap;

public final class BaltikaZhigulevskoeSvetloe extends HashMap<String, String> {

  {
    put("ru", "Балтика Жигулёвское Светлое");
    put("en", "Baltika Zhigulevskoe Svetloe");
  }
}
