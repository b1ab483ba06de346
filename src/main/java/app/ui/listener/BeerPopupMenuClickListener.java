/*
 * Routes popup menu item clicks to the fragment's options-item handler, so one handler serves both
 * menus. The returned flag tells the popup whether the click was consumed.
 */
package app.ui.listener;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import voiceapp.beerscanner.control.fragment.BeerFragment;

/**
 * Hands the beer popup menu clicks to the fragment it was built with.
 */
public final class BeerPopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BeerFragment fragment;

    public BeerPopupMenuClickListener(BeerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A popup item does what the same toolbar item does.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return fragment.onOptionsItemSelected(item);
    }
}
