/*
 * Holds a user's beer lists and review likes in one mutable object. UserBeersListener overwrites
 * every field except history in place. Anyone holding this object therefore sees the new contents
 * once the view model refreshes.
 */
package app.model;

import java.util.List;
import java.util.Map;

import voiceapp.beerscanner.model.UserBeerInfo;

public class UserBeerLists {

    public List<UserBeerInfo> favourites;
    public List<UserBeerInfo> blacklist;
    public List<UserBeerInfo> wishlist;
    public List<UserBeerInfo> triedList;
    public List<UserBeerInfo> history;
    /**
     * Keyed by the entry keys under liked_comments, each mapped to the keys of its children, as
     * UserBeersListener builds it.
     */
    public Map<String, List<String>> likesByUser;

    public UserBeerLists(List<UserBeerInfo> favourites, List<UserBeerInfo> blacklist, List<UserBeerInfo> wishlist, List<UserBeerInfo> triedList, List<UserBeerInfo> history, Map<String, List<String>> likesByUser) {
        this.favourites = favourites;
        this.blacklist = blacklist;
        this.wishlist = wishlist;
        this.triedList = triedList;
        this.history = history;
        this.likesByUser = likesByUser;
    }

    public List<UserBeerInfo> getFavourites() {
        return favourites;
    }

    public List<UserBeerInfo> getBlacklist() {
        return blacklist;
    }

    public List<UserBeerInfo> getWishlist() {
        return wishlist;
    }

    public List<UserBeerInfo> getTriedList() {
        return triedList;
    }
}
