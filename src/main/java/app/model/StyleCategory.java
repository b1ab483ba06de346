/*
 * A named group of beer styles used as one list item, with view type 2 against BeerStyle's 1.
 */
package app.model;

import app.beer.ui.ListItem;

import java.util.List;

public class StyleCategory implements ListItem {

    public String name;
    public List<BeerStyle> styles;

    public StyleCategory(String name, List<BeerStyle> styles) {
        this.name = name;
        this.styles = styles;
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
