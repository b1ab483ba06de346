/*
 * Wraps a FeedbackListFragment as a FeedbackListListener; it only stores the fragment and declares
 * no methods of its own.
 */
package app.ui.listener;

import app.ui.adapter.FeedbackListListener;
import voiceapp.beerscanner.control.fragment.FeedbackListFragment;

public class FeedbackListCallback implements FeedbackListListener {
    public final FeedbackListFragment fragment;

    public FeedbackListCallback(FeedbackListFragment feedbackListFragment) {
        this.fragment = feedbackListFragment;
    }
}
