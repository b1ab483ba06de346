/*
 * Handles a like tap when no user is signed in. It casts the adapter's host to
 * FeedbackListCallback, takes its fragment and shows a confirm dialog through AppUtils.showConfirm
 * with the sign-in prompt and the OK and Cancel labels. A FeedbackListSignInListener built from
 * the callback and this feedback, plus the shared LikeSignInDismissListener, are passed as the
 * dialog listeners.
 */
package app.beer.ui;

import android.view.View;

import app.ui.listener.LikeSignInDismissListener;
import app.ui.listener.FeedbackListCallback;
import app.ui.listener.FeedbackListSignInListener;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;

public final class LikeSignInClickListener implements View.OnClickListener {
    public final FeedbackListAdapter.FeedbackViewHolder holder;
    public final Feedback feedback;

    @Override
    public final void onClick(View view) {
        FeedbackListAdapter.FeedbackViewHolder holder = this.holder;
        Feedback feedback = this.feedback;
        FeedbackListCallback callback = (FeedbackListCallback) holder.adapter.host;
        FeedbackListFragment fragment = callback.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        c.d.b.c.AppUtils.showConfirm(fragment.requireContext(), fragment.getString(R.string.alert_add_like_sign_in), fragment.getString(R.string.basic_ok),
                fragment.getString(R.string.basic_cancel), new FeedbackListSignInListener(callback, feedback),
                LikeSignInDismissListener.INSTANCE);
    }

    public LikeSignInClickListener(FeedbackListAdapter.FeedbackViewHolder holder, Feedback feedback) {
        this.holder = holder;
        this.feedback = feedback;
    }
}
