/*
 * Dialog button handler that holds a ListType for a BeerFragment and, on click, stores a
 * BeerFragmentCallback for it as the fragment's pendingAction before starting an activity for
 * result.
 */
package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;
import app.model.ListType;
import c.c.a.a.e_2;

public final class BeerSignInListener implements DialogInterface.OnClickListener {

    public final BeerFragment fragment;
    public final ListType beer;

    public BeerSignInListener(final BeerFragment fragmentParam, final ListType beerParam) {
        fragment = fragmentParam;
        beer = beerParam;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Set before the launch, so the pending action already exists by the time any result is
        // delivered.
        fragment.pendingAction = new BeerFragmentCallback(fragment, beer);

        final e_2.a_2 signInIntentBuilder = e_2.b().a();
        signInIntentBuilder.b(R.style.FirebaseAuthUI);
        fragment.startActivityForResult(signInIntentBuilder.a(),
            1
        );
    }
}
