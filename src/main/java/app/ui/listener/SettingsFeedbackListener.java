/*
 * Click handler that calls AppUtils.sendEmail with the feedback_mailto and feedback_subject
 * strings and null for its last two arguments, while ReportMistakeListener also supplies a body
 * string.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.SettingsFragment;
import c.d.b.c.AppUtils;

public final class SettingsFeedbackListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public SettingsFeedbackListener(final SettingsFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final View view) {
        AppUtils.sendEmail(
            fragment.requireContext(), fragment.getString(R.string.feedback_mailto), fragment.getString(R.string.feedback_subject),
            null, null);
    }
}
