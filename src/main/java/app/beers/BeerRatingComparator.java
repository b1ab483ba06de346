/*
 * Stateless singleton comparator that ranks Beer objects by their rating field.
 */
package app.beers;

import java.util.Comparator;

import app.model.Beer;

// Orders beers by descending rating.
public final class BeerRatingComparator implements Comparator<Beer> {
    public static final BeerRatingComparator INSTANCE = new BeerRatingComparator();

    @Override
    public final int compare(Beer a, Beer b) {
        // The arguments are swapped, so a=4.5 and b=3.0 return a negative value and a sorts first.
        return Double.compare(b.rating, a.rating);
    }
}
