/*
 * Map filled at construction with Cyrillic ("ru") and Latin ("en") spellings of the name.
 */
package app.beers;

import java.util.HashMap;

public final class HamovnikiMyunkhenskoe extends HashMap<String, String> {

  {
    put("ru", "Хамовники Мюнхенское");
    put("en", "Hamovniki Myunkhenskoe");
  }
}
