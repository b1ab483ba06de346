package app.ui.listener;

import voiceapp.beerscanner.control.fragment.FeedbackFragment;

/**
 * Binds a FeedbackCallback to one FeedbackFragment, and that reference is its only state.
 */
public final class FeedbackFragmentCallback implements FeedbackFragment.FeedbackCallback {

    public final FeedbackFragment fragment;

    /**
     * Creates a {@link FeedbackFragmentCallback} instance.
     *
     * @param fragmentParam the {@link FeedbackFragment} instance
     */
    public FeedbackFragmentCallback(final FeedbackFragment fragmentParam) {
        fragment = fragmentParam;
    }
}
