/*
 * Keeps a BeerFragment's list markers in step with the user's lists. On each UserBeerLists value
 * it looks up the fragment's beer in four lists and stores one membership flag per list. It then
 * shows or hides the matching block for each flag and rebuilds the activity's options menu. The
 * history list is not checked.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.model.UserBeerLists;
import voiceapp.beerscanner.control.fragment.BeerFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

public final class BeerFragmentStateObserver implements Observer {
    public final BeerFragment fragment;

    public BeerFragmentStateObserver(BeerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        BeerFragment fragment = this.fragment;
        UserBeerLists lists = (UserBeerLists) object;
        // getIndexByBeer returns -1 when the beer is absent, so any other index, including 0,
        // counts as membership.
        fragment.inFavourites = UserBeerInfo.getIndexByBeer(lists.favourites, fragment.beer) != -1;
        fragment.inBlacklist = UserBeerInfo.getIndexByBeer(lists.blacklist, fragment.beer) != -1;
        fragment.inWishlist = UserBeerInfo.getIndexByBeer(lists.wishlist, fragment.beer) != -1;
        fragment.inTriedlist = UserBeerInfo.getIndexByBeer(lists.triedList, fragment.beer) != -1;
        // The flags are assigned before any block is updated because setBlockVisible receives the
        // freshly computed field values.
        fragment.setBlockVisible(fragment.inFavourites, fragment.favouriteBlock);
        fragment.setBlockVisible(fragment.inBlacklist, fragment.blacklistBlock);
        fragment.setBlockVisible(fragment.inWishlist, fragment.wishlistBlock);
        fragment.setBlockVisible(fragment.inTriedlist, fragment.triedlistBlock);
        // The options menu is rebuilt only after all four flags hold their new values.
        fragment.requireActivity().invalidateOptionsMenu();
    }
}
