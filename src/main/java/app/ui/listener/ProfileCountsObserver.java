/*
 * Refreshes the five counters on the active profile screen from each UserBeerLists value. Each
 * list is passed with its own counter view to setCounterText, so every counter is rewritten on
 * every change.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.model.UserBeerLists;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

public final class ProfileCountsObserver implements Observer {
    public final ProfileActiveFragment fragment;

    public ProfileCountsObserver(ProfileActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        ProfileActiveFragment fragment = this.fragment;
        // Any value that is not a UserBeerLists throws a ClassCastException here.
        UserBeerLists lists = (UserBeerLists) object;
        fragment.setCounterText(fragment.favouritesCounter, lists.favourites);
        fragment.setCounterText(fragment.blacklistCounter, lists.blacklist);
        fragment.setCounterText(fragment.wishlistCounter, lists.wishlist);
        fragment.setCounterText(fragment.triedlistCounter, lists.triedList);
        fragment.setCounterText(fragment.historyCounter, lists.history);
    }
}
