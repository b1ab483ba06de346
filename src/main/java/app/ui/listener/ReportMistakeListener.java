package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;
import c.d.b.c.AppUtils;

/**
 * Opens the email client to report a mistake in the description.
 */
public final class ReportMistakeListener implements DialogInterface.OnClickListener {

    public final BeerFragment fragment;

    public ReportMistakeListener(final BeerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    /**
     * Opens the email client to report a mistake in the description.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Recipient, subject and body all come from string resources. Unlike
        // SettingsFeedbackListener, this listener also fills in a body.
        AppUtils.sendEmail(
            fragment.requireContext(),
            fragment.getString(R.string.feedback_mailto),
            fragment.getString(R.string.feedback_subject_description_mistake),
            fragment.getString(R.string.feedback_body_description_mistake),
            null
        );
    }
}
