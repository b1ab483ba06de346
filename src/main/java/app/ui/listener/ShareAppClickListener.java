/*
 * Click handler that logs a share_app analytics event and then passes the share_app string to
 * AppUtils.shareText; the event is logged before the share starts.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.SettingsFragment;
import app.controller.AnalyticsHelper;
import c.d.b.c.AppUtils;

public final class ShareAppClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public ShareAppClickListener(final SettingsFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final View view) {
        AnalyticsHelper.logEvent(fragment.requireContext(), "share_app", null);
        AppUtils.shareText(fragment.requireContext(), fragment.getString(R.string.share_app));
    }
}
