/*
 * Swaps screen space between a focused view and the surrounding chrome on the style list screen.
 * Gaining focus hides both the ad container and the activity's bottom navigation. Losing focus
 * reverses this, with the fragment's attachment checked before the navigation returns. The
 * fragment, container and activity are fixed when the listener is constructed.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.fragment.BeerStyleListFragment;

public final class BeerStyleFocusListener implements View.OnFocusChangeListener {
    public final BeerStyleListFragment fragment;
    public final ViewGroup adContainer;
    public final MainActivity activity;

    public BeerStyleFocusListener(BeerStyleListFragment fragment, ViewGroup adContainer, MainActivity activity) {
        this.fragment = fragment;
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Fragment fragment = this.fragment;
        ViewGroup adContainer = this.adContainer;
        MainActivity activity = this.activity;
        // Both items are hidden together on focus, but they are restored separately on blur.
        if (hasFocus) {
            adContainer.setVisibility(View.GONE);
            activity.hideBottomNav();
        } else {
            // The ad area always comes back (0 is View.VISIBLE), but the bottom navigation only
            // when isAdded() is true.
            adContainer.setVisibility(View.VISIBLE);
            if (fragment.isAdded()) {
                activity.showBottomNav();
            }
        }
    }
}
