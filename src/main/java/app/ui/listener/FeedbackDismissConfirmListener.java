package app.ui.listener;

import android.content.DialogInterface;

/**
 * Stateless shared instance. It only dismisses the dialog, for any button.
 */
public final class FeedbackDismissConfirmListener implements DialogInterface.OnClickListener {
    public static final FeedbackDismissConfirmListener INSTANCE = new FeedbackDismissConfirmListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
