package app.ui.listener;

import android.content.DialogInterface;
import android.net.Uri;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerNotFoundFragment;

/**
 * Passes the feedback address, the not-recognized subject, a null and the stored uri to
 * c.d.b.c.AppUtils.sendEmail. Which button was pressed is not checked.
 */
public final class NotRecognizedEmailListener implements DialogInterface.OnClickListener {
    public final BeerNotFoundFragment.FeedbackClickListener clickListener;
    public final Uri uri;

    public NotRecognizedEmailListener(BeerNotFoundFragment.FeedbackClickListener clickListener, Uri uri) {
        this.clickListener = clickListener;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BeerNotFoundFragment.FeedbackClickListener clickListener = this.clickListener;
        Uri uri = this.uri;
        c.d.b.c.AppUtils.sendEmail(clickListener.owner.requireContext(), clickListener.owner.getString(R.string.feedback_mailto), clickListener.owner.getString(R.string.feedback_subject_not_recognized), null, uri);
    }
}
