/*
 * Opens a user's beer list from the beer screen. It writes the fragment's userId and the chosen
 * navigation action into the stored argument bundle, then navigates with that bundle.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class OpenUserBeerListClickListener implements View.OnClickListener {
    public final BeerFragment fragment;
    public final Bundle args;

    public OpenUserBeerListClickListener(BeerFragment beerFragment, Bundle bundle) {
        this.fragment = beerFragment;
        this.args = bundle;
    }

    @Override
    public final void onClick(View view) {
        BeerFragment beerFragment = this.fragment;
        Bundle bundle = this.args;
        NavController navController = Navigation.findNavController(view);
        bundle.putString("uid", beerFragment.userId);
        int i = beerFragment.navigationAction;
        // With a stored action (anything but -1), the existing fragment_user_beer_list entry and
        // everything above it are popped first, and that stored action is then used. With -1, the
        // beer-to-list action is used. Either way, the chosen id is saved under
        // "navigation_action".
        if (i != -1) {
            bundle.putInt("navigation_action", i);
            navController.popBackStack(R.id.fragment_user_beer_list, true);
            i = beerFragment.navigationAction;
        } else {
            i = R.id.action_fragment_beer_to_fragment_user_beer_list;
            bundle.putInt("navigation_action", i);
        }
        navController.navigate(i, bundle, null);
    }
}
