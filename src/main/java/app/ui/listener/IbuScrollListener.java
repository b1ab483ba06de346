package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class IbuScrollListener implements View.OnClickListener {

    public final BeerFragment fragment;
    public final Button button;
    public final NestedScrollView scrollView;
    public final TextView textView;

    /**
     * Creates a {@link IbuScrollListener} instance.
     *
     * @param fragmentParam   the {@link BeerFragment} instance
     * @param buttonParam     the button that is clicked first if needed
     * @param scrollViewParam the scrollable content view
     * @param textViewParam   the text view to scroll to
     */
    public IbuScrollListener(
        final BeerFragment fragmentParam,
        final Button buttonParam,
        final NestedScrollView scrollViewParam,
        final TextView textViewParam
    ) {
        fragment = fragmentParam;
        button = buttonParam;
        scrollView = scrollViewParam;
        textView = textViewParam;
    }

    /**
     * Clicks {@link #button} if needed and scrolls to the parent of {@link #textView}.
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(final View view) {
        // If the fragment has not refreshed yet, the button's click runs before the scroll target
        // is read.
        if (!fragment.refreshed) {
            button.performClick();
        }

        // The target is the parent's top, measured within that parent's own container, so it fits
        // only when that container is the scroll content.
        final View parentView = (View) textView.getParent();
        final int scrollX = 0;
        final int scrollY = parentView.getTop();

        // Converts the target into a delta from the current scroll, and X always goes back to 0.
        // For example, a top of 800 while scrolled to 300 gives a diffY of 500.
        final int diffX = scrollX - scrollView.getScrollX();
        final int diffY = scrollY - scrollView.getScrollY();
        scrollView.smoothScrollBy(diffX, diffY, 250);
    }
}
