package app.ui.adapter;

import app.beer.ui.FeedbackHost;

/**
 * Same role as {@link FeedbackHost}, under the name {@link app.ui.listener.FeedbackListCallback} implements.
 */
public interface FeedbackListListener extends FeedbackHost {
}
