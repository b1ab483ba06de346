/*
 * Asks for confirmation when a logout view is clicked. The dialog shows the logout text with No
 * and Yes buttons. No is paired with ProfileDismissDialogListener, and Yes with a new
 * ProfileActiveSignInListener. That listener gets the fragment, the four views and the progress
 * bar given to the constructor, the context, and the clicked view.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

import c.d.b.c.AppUtils;

public final class LogoutClickListener implements View.OnClickListener {
    public final ProfileActiveFragment fragment;
    public final Context context;
    public final View signedOutView;
    public final View signInView;
    public final View accountView;
    public final View profileView;
    public final ProgressBar progressBar;

    public LogoutClickListener(ProfileActiveFragment profileActiveFragment, Context context, View view, View view2, View view3, View view4, ProgressBar progressBar2) {
        this.fragment = profileActiveFragment;
        this.context = context;
        this.signedOutView = view;
        this.signInView = view2;
        this.accountView = view3;
        this.profileView = view4;
        this.progressBar = progressBar2;
    }

    @Override
    public final void onClick(View view) {
        ProfileActiveFragment profileActiveFragment = this.fragment;
        Context context2 = this.context;
        View view2 = this.signedOutView;
        View view3 = this.signInView;
        View view4 = this.accountView;
        View view5 = this.profileView;
        ProgressBar progressBar2 = this.progressBar;
        // Labels and listeners are passed in matching order, so No dismisses and Yes goes to
        // ProfileActiveSignInListener; the views keep the order the constructor received them in.
        AppUtils.showConfirm(context2, profileActiveFragment.getString(R.string.alert_logout_text), profileActiveFragment.getString(R.string.basic_no), profileActiveFragment.getString(R.string.basic_yes), ProfileDismissDialogListener.INSTANCE, new ProfileActiveSignInListener(profileActiveFragment, view2, view3, view4, view5, progressBar2, context2, view));
    }
}
