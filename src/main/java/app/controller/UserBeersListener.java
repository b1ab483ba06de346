/*
 * Copies a user's saved lists and review likes into a view model each time b is called with new
 * data. b reads the four lists through UserBeersLoader.loadUserBeers and builds a map of likes. It
 * writes them into the UserBeerLists held by the owner's BeerHistoryViewModel and then calls
 * refresh. The owner must be a UserBeersCallback.
 */
package app.controller;

import c.d.d.r.a_2;
import c.d.d.r.b_2;
import c.d.d.r.p;

import app.model.ListType;
import app.model.UserBeerLists;
import app.purchase.BeerHistoryViewModel;
import app.purchase.UserBeersCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import voiceapp.beerscanner.model.UserBeerInfo;

public final class UserBeersListener implements p {

    public final UserBeersLoader.UserBeersOwner owner;

    public UserBeersListener(UserBeersLoader.UserBeersOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2 databaseError) {
        Objects.requireNonNull((UserBeersCallback) owner);
        String message = databaseError.b;
    }

    @Override
    public void b(a_2 dataSnapshot) {
        UserBeersLoader.UserBeersOwner obj = owner;
        // Each list drops entries whose beer is not in the loaded catalog.
        List<UserBeerInfo> favourites = UserBeersLoader.loadUserBeers(dataSnapshot, ListType.FAVOURITES);
        List<UserBeerInfo> blacklist = UserBeersLoader.loadUserBeers(dataSnapshot, ListType.BLACKLIST);
        List<UserBeerInfo> wishlist = UserBeersLoader.loadUserBeers(dataSnapshot, ListType.WISHLIST);
        List<UserBeerInfo> triedList = UserBeersLoader.loadUserBeers(dataSnapshot, ListType.TRIEDLIST);
        Map<String, List<String>> likesByUser = new HashMap<>();
        // Each entry under "liked_comments" is keyed by its own key and maps to its children's
        // keys, e.g. an entry with two children maps to a two-item list.
        for (a_2 likeSnapshot : dataSnapshot.a("liked_comments").b()) {
            List<String> likesByReview = new ArrayList<>();
            String date = likeSnapshot.c();
            if (date == null) continue;
            for (a_2 userIdSnapshots : likeSnapshot.b()) {
                likesByReview.add(userIdSnapshots.c());
            }
            likesByUser.put(date, likesByReview);
        }
        UserBeersCallback callback = (UserBeersCallback) obj;
        Objects.requireNonNull(callback);
        BeerHistoryViewModel outer = callback.outer;
        // The lists object is changed in place, so beerLists must already hold a value; history
        // keeps its old contents.
        UserBeerLists lists = outer.beerLists.getValue();
        lists.favourites = favourites;
        lists.blacklist = blacklist;
        lists.wishlist = wishlist;
        lists.triedList = triedList;
        lists.likesByUser = likesByUser;
        // refresh runs only after every field has been set.
        outer.refresh();
    }
}
