/*
 * Dialog button handler that marks the app as rated and then opens its store listing before
 * dismissing the dialog. It tries a market URI first and, if no activity handles that, falls back
 * to playStoreUrl.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import voiceapp.beerscanner.control.fragment.BeerFragment;
import c.d.b.c.AppUtils;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final BeerFragment fragment;

    public RateAppClickListener(final BeerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The rated flag is stored before any launch, so it stays set even when opening the
        // listing fails.
        AppUtils.setAppRated(fragment.requireContext().getApplicationContext(), true);

        final Context context = fragment.requireContext();
        final String playStoreUrl = c.a.b.a.a_2.g("https://play.google.com/store/apps/details?id=", "voiceapp.beerscanner");
        try {
            context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "voiceapp.beerscanner")));
        } catch (final ActivityNotFoundException anfe) {
            // Reached only when no installed app accepts the market URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        }
        dialog.dismiss();
    }
}
