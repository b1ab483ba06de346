package app.beer.ui;

/**
 * Host of a {@link FeedbackListAdapter}; the click listeners cast it back to the
 * {@link app.ui.listener.FeedbackListCallback} that holds the list fragment.
 */
public interface FeedbackHost {
}
