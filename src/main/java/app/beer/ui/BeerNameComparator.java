/*
 * Orders Beer objects by getLocalizedName using case-sensitive String order. A non-Beer argument
 * fails the cast.
 */
package app.beer.ui;

import app.model.Beer;

import java.util.Comparator;

public final class BeerNameComparator implements Comparator {
    public static final BeerNameComparator INSTANCE = new BeerNameComparator();

    @Override
    public final int compare(Object o, Object o1) {
        Beer beer = (Beer) o;
        Beer beer1 = (Beer) o1;
        return beer.getLocalizedName().compareTo(beer1.getLocalizedName());
    }
}
