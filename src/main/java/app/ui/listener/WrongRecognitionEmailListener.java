/*
 * Sends feedback about a wrong recognition when a dialog button is clicked, whichever button it
 * was. It passes c.d.b.c.AppUtils.sendEmail the fragment's context, the feedback address and
 * subject strings, a null, and the Uri captured at construction.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class WrongRecognitionEmailListener implements DialogInterface.OnClickListener {
    public final BeerFragment fragment;
    public final Uri uri;

    public WrongRecognitionEmailListener(BeerFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.fragment;
        Uri uri = this.uri;
        // requireContext throws an IllegalStateException if the fragment is no longer attached
        // when the button is clicked.
        c.d.b.c.AppUtils.sendEmail(fragment.requireContext(), fragment.getString(R.string.feedback_mailto), fragment.getString(R.string.feedback_subject_wrong_recognition), null, uri);
    }
}
