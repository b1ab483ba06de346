/*
 * Map carrying both Russian ("ru") and English ("en") names, set at construction.
 */
package app.beers;

import java.util.HashMap;

public final class PennoeZoloto extends HashMap<String, String> {

  {
    put("ru", "Пенное Золото");
    put("en", "Pennoe Zoloto");
  }
}
