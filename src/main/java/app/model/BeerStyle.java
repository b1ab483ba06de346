/*
 * A beer style list item whose name and description come from string resources by key. The Context
 * constructor derives resource names the same way Beer does for countries. The two-string
 * constructor leaves the key empty and is the form Beer uses for an unknown style.
 */
package app.model;

import android.content.Context;

import app.beer.ui.ListItem;

import java.io.Serializable;
import java.util.Locale;

import c.d.b.c.AppUtils;

public class BeerStyle implements ListItem, Serializable {

    public String key;
    public String name;
    public String description;

    public BeerStyle(Context context, String key) {
        this.key = key;
        // E.g. "Pale Ale" reads style_name_pale_ale and style_description_pale_ale.
        String key_edit = key.toLowerCase(Locale.ENGLISH).replace(" ", "_");
        name = AppUtils.getStringByName(context, "style_name_" + key_edit);
        description = AppUtils.getStringByName(context, "style_description_" + key_edit);
    }

    public BeerStyle(String name, String description) {
        this.name = name;
        this.description = description;
        this.key = "";
    }

    @Override
    public int getViewType() {
        // Differs from StyleCategory's 2, so list items of the two types can be told apart.
        return 1;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
    
}
