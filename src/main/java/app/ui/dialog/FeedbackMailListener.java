/*
 * Click handler that turns a dialog button press into a feedback email request through AppUtils,
 * reading both strings from its stored Context on every click.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import c.d.b.c.AppUtils;
import voiceapp.beerscanner.R;

/**
 * Passes the feedback address and the add-beer subject resources to AppUtils.sendEmail.
 */
public final class FeedbackMailListener implements DialogInterface.OnClickListener {
    /**
     * Kept for the listener's lifetime, it supplies the string resources and the context passed to
     * sendEmail.
     */
    public final Context context;

    public FeedbackMailListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Context context = this.context;
        String mailto = context.getString(R.string.feedback_mailto);
        String subject = context.getString(R.string.feedback_subject_add_beer);
        // The last two arguments are passed as null, and the clicked dialog and button id go
        // unused.
        AppUtils.sendEmail(context, mailto, subject, null, null);
    }
}
