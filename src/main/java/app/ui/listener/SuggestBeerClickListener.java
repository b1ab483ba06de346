/*
 * Offers to suggest a beer from the profile screen with an OK/Cancel confirm. OK passes the
 * fragment's context to a new FeedbackMailListener, and Cancel uses the shared
 * DismissDialogListener.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

import app.ui.dialog.DismissDialogListener;
import app.ui.dialog.FeedbackMailListener;
import c.d.b.c.AppUtils;

public final class SuggestBeerClickListener implements View.OnClickListener {
    public final ProfileActiveFragment fragment;

    public SuggestBeerClickListener(ProfileActiveFragment profileActiveFragment) {
        this.fragment = profileActiveFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileActiveFragment profileActiveFragment = this.fragment;
        // requireContext throws when the fragment is not attached, so a click after detach fails
        // here, before any dialog is built.
        Context context = profileActiveFragment.requireContext();
        AppUtils.showConfirm(context, context.getString(R.string.alert_suggest_beer_message), context.getString(R.string.basic_ok), context.getString(R.string.basic_cancel), new FeedbackMailListener(context), DismissDialogListener.INSTANCE);
    }
}
