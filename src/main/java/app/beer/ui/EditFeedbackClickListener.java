/*
 * Opens the edit screen for the user's own feedback row. It packs the adapter's beerId and
 * beerName and this feedback into a Bundle, then navigates with
 * action_fragment_beer_to_fragment_feedback.
 */
package app.beer.ui;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;

public final class EditFeedbackClickListener implements View.OnClickListener {
    public final FeedbackListAdapter.UserFeedbackViewHolder holder;
    public final Feedback feedback;

    @Override
    public final void onClick(View view) {
        FeedbackListAdapter.UserFeedbackViewHolder holder = this.holder;
        Feedback feedback = this.feedback;
        Objects.requireNonNull(holder);
        Bundle bundle = new Bundle();
        bundle.putString("beerId", holder.adapter.beerId);
        bundle.putString("beerName", holder.adapter.beerName);
        bundle.putSerializable("feedback", feedback);
        // findNavController searches the clicked view's hierarchy, so the row must sit inside a
        // navigation host, and the null argument means no extra NavOptions.
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_beer_to_fragment_feedback, bundle, null);
    }

    public EditFeedbackClickListener(FeedbackListAdapter.UserFeedbackViewHolder holder, Feedback feedback) {
        this.holder = holder;
        this.feedback = feedback;
    }
}
