/*
 * Holds one catalog beer, with its display text taken from resources at construction. The
 * constructor derives a country key from the country name and looks up the localised country and
 * style. It also picks an IBU category text and sets the user rating to -1. getLocalizedName then
 * picks a name by device language.
 */
package app.model;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import c.d.b.c.AppUtils;
import voiceapp.beerscanner.R;

public class Beer implements Serializable {

    public String beerId;
    public Map<String, String> names;
    public BeerStyle style;
    public String countryKey;
    public String country;
    public double abv;
    public int ibu;
    public String ibuCategory;
    public int userRating;
    public double rating;

    public Beer(Context context, Map<String, BeerStyle> styles, String beerId, Map<String, String> names, String countryName, double abv, int ibu, String styleKey, double rating) {
        // Lowercased in the English locale, with spaces turned into underscores, e.g. "Czech
        // Republic" becomes "czech_republic" and is looked up as country_czech_republic.
        String country_key = countryName.toLowerCase(Locale.ENGLISH).replace(" ", "_");
        this.beerId = beerId;
        this.names = names;
        this.countryKey = country_key;
        this.country = AppUtils.getStringByName(context, "country_" + country_key);
        this.abv = abv;
        this.ibu = ibu;
        // The bounds are checked from the top down and the first one met wins: ibu 35 gives
        // category3, 10 gives category1, and a negative ibu gives the empty text.
        this.ibuCategory = context.getString(ibu >= 50 ? R.string.ibu_category4 :
                ibu >= 30 ? R.string.ibu_category3 :
                        ibu >= 20 ? R.string.ibu_category2 :
                                ibu >= 10 ? R.string.ibu_category1 :
                                        ibu >= 0 ? R.string.ibu_category0 : R.string.fragment_beer_texts_empty);
        // Starts at -1 and is not changed anywhere in this class.
        this.userRating = -1;
        this.style = styles.get(styleKey);
        this.rating = rating;

        // An unknown style key gets a blank style, so getStyle never returns null.
        if (this.style == null){
            this.style = new BeerStyle("","");
        }
    }

    public String getLocalizedName() {
        // Russian, Ukrainian, Belarusian and Kazakh devices try the "ru" name first. Other
        // languages, or a missing "ru" name, fall back to "en", and then to an empty string.
        String language = Locale.getDefault().getLanguage();
        boolean isRuLanguage = language.equals("ru")
                || language.equals("uk") || language.equals("be")
                || language.equals("kk");
        String name = null;
        if (isRuLanguage) {
            name = names.get("ru");
        }
        if (name == null) {
            name = names.get("en");
        }
        return name == null ? "" : name;
    }

    public String getBeerId() {
        return beerId;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The key of the country flag, assets/flags/<key>.jpg.
     */
    public String getStyleKey() {
        return countryKey;
    }

    public BeerStyle getStyle() {
        return style;
    }

    public double getAbv() {
        return abv;
    }

    public int getIbu() {
        return ibu;
    }

    public String getIbuCategory() {
        return ibuCategory;
    }

    public double getRating() {
        return rating;
    }

    public int getUserRating() {
        return userRating;
    }
    
}
