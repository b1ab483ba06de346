/*
 * Dialog button handler that records through AppUtils.setAppRated, using the application context,
 * that the app has been rated, and then dismisses the dialog; the flag is written before
 * dismissal.
 */
package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.control.fragment.BeerFragment;
import c.d.b.c.AppUtils;

public final class BeerPreferenceListener implements DialogInterface.OnClickListener {

    public final BeerFragment fragment;

    public BeerPreferenceListener(final BeerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        AppUtils.setAppRated(fragment.requireContext().getApplicationContext(), true);
        dialog.dismiss();
    }
}
