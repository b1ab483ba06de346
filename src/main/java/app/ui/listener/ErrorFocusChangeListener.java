/*
 * Focus listener that shows a container only while the watched view lacks focus: gaining focus
 * sets the container to GONE, and losing focus sets it back to VISIBLE.
 */
package app.ui.listener;

public final class ErrorFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final android.view.ViewGroup container;

    @Override
    public final void onFocusChange(final android.view.View view, final boolean hasFocus) {
        final int none = voiceapp.beerscanner.control.fragment.BeerListFragment.DEFAULT_POSITION;
        // GONE rather than INVISIBLE, so the container also gives up its layout space while
        // hidden.
        container.setVisibility(hasFocus ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public ErrorFocusChangeListener(android.view.ViewGroup container) {
        this.container = container;
    }
}
