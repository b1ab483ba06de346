package app.ui.listener;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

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
        final PopupMenu popup = new PopupMenu(fragment.requireContext(), view);
        final MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_beer_fragment_items, popup.getMenu());
        // Items in group_only_toolbar stay hidden in this popup.
        popup.getMenu().setGroupVisible(R.id.group_only_toolbar, false);

        // Runs after inflating and hiding, so the fragment adjusts the final set of items.
        fragment.updateMenuItems(popup.getMenu());

        popup.setOnMenuItemClickListener(new BeerPopupMenuClickListener(fragment));
        // shows the popup; this fails when there is no anchor view
        popup.show();
    }
}
