/*
 * Bundles a BeerFragment and a ListType as a BeerFragment.PendingListAction; it only stores the
 * two final values passed to its constructor.
 */
package app.ui.listener;

import voiceapp.beerscanner.control.fragment.BeerFragment;
import app.model.ListType;

public final class BeerFragmentCallback implements BeerFragment.PendingListAction {
    public final BeerFragment fragment;
    public final ListType listType;

    public BeerFragmentCallback(BeerFragment fragment, ListType listType) {
        this.fragment = fragment;
        this.listType = listType;
    }
}
