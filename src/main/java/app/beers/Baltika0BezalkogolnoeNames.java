/*
 * Language code to display name map, filled by its instance initialiser when loadCatalogue builds
 * it by its class name.
 */
package app.beers;

import java.util.HashMap;

/**
 * The "ru" and "en" values carry words beyond the class name.
 */
public final class Baltika0BezalkogolnoeNames extends HashMap<String, String> {

  {
    put("ru", "Балтика 0 Безалкогольное Нефильтрованное Пшеничное");
    put("en", "Baltika 0 Bezalkogolnoe Nefiltrovannoe Pshenichnoe");
  }
}
