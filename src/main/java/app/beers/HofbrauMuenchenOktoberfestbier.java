/*
 * Name map with one "en" entry spelled with ä and ü.
 */
package app.beers;

import java.util.HashMap;

public final class HofbrauMuenchenOktoberfestbier extends HashMap<String, String> {

  {
    put("en", "Hofbräu München Oktoberfestbier");
  }
}
