package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;

/**
 * Shows the beer menu as a popup anchored to the clicked view.
 */
public final class BeerMenuClickListener implements View.OnClickListener {

    public final BeerFragment fragment;

    /**
     * Creates a {@link BeerMenuClickListener} instance.
     *
     * @param fragmentParam the {@link BeerFragment} instance
     */
    public BeerMenuClickListener(final BeerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final View view) {
        final b.b.h.p0 popup = new b.b.h.p0(fragment.z0(), view);
        final b.b.g.f_2 inflater = new b.b.g.f_2(popup.a);
        inflater.inflate(R.menu.menu_beer_fragment_items, popup.b);
        // Items in group_only_toolbar stay hidden in this popup.
        popup.b.setGroupVisible(R.id.group_only_toolbar, false);

        // Runs after inflating and hiding, so the fragment adjusts the final set of items.
        fragment.updateMenuItems(popup.b);

        popup.e = new BeerFragmentCallback2(fragment);
        // shows the popup; this fails when there is no anchor view
        if (!popup.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
