package app.ui.listener;

import android.content.DialogInterface;

/**
 * Stateless shared instance. It dismisses the dialog whatever button index is passed.
 */
public final class FeedbackDismissDialogListener implements DialogInterface.OnClickListener {
    public static final FeedbackDismissDialogListener INSTANCE = new FeedbackDismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
