/*
 * Reads a user's saved beers as UserBeerInfo joined to catalog beers, and writes a review's like
 * count. loadUserBeers chooses the list through getListName and keeps only entries that convert
 * and whose key names a beer in AppUtils.beers, then attaches that Beer. The three owner
 * interfaces are empty markers that listeners cast to concrete callbacks.
 */
package app.controller;

import c.d.d.r.a_2;

import java.util.ArrayList;
import java.util.List;

import app.model.Beer;
import app.model.ListType;
import voiceapp.beerscanner.model.UserBeerInfo;

public class UserBeersLoader {

    public static List<UserBeerInfo> loadUserBeers(a_2 dataSnapshot, ListType type) {
        String listName = getListName(type);
        List<UserBeerInfo> userBeers = new ArrayList<>();
        for (a_2 data : dataSnapshot.a(listName).b()) {
            UserBeerInfo userBeer = c.d.d.r.t.y0.p.a_2.b(data.a.d.getValue(), UserBeerInfo.class);
            if (userBeer != null) {
                String beerId = data.c();
                Beer beer = c.d.b.c.AppUtils.beers.get(beerId);
                // An entry whose beer is missing from the catalog is dropped rather than kept
                // without a beer.
                if (beer != null) {
                    userBeer.setBeer(beer);
                    userBeers.add(userBeer);
                }
            }
        }
        return userBeers;
    }

    /**
     * Same mapping as AnalyticsHelper.getListName; HISTORY returns null.
     */
    public static String getListName(ListType type) {
        switch (type) {
            case FAVOURITES:
                return "favourites";
            case BLACKLIST:
                return "blacklist";
            case WISHLIST:
                return "wishlist";
            case TRIEDLIST:
                return "triedlist";
        }
        return null;
    }

    public static void updateLikesCount(String beerId, String author, int feedbackLikesCount) {
        c.d.d.r.h.a().b().b("beers").b(beerId).b("reviews")
                .b(author).b("likes_count").d(feedbackLikesCount);
    }

    public interface BeerOwner<T> {
    }

    public interface UserBeersOwner<T> {
    }

    public interface FeedbackOwner {
    }
}
