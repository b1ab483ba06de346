/*
 * Sorts UserBeerInfo by getDate in reverse natural order, so the greater date comes first. A
 * non-UserBeerInfo argument fails the cast.
 */
package app.beer.ui;

import java.util.Comparator;

import voiceapp.beerscanner.model.UserBeerInfo;

public final class UserBeerDateComparator implements Comparator {
    public static final UserBeerDateComparator INSTANCE = new UserBeerDateComparator();

    @Override
    public final int compare(Object o, Object o1) {
        UserBeerInfo info = (UserBeerInfo) o;
        return ((UserBeerInfo) o1).getDate().compareTo(info.getDate());
    }
}
