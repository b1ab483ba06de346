/*
 * Shared click handler that leaves the subscription screen by navigating up on the nav controller
 * that owns the clicked view.
 */
package app.ui.listener;

public final class SubscriptionCancelListener implements android.view.View.OnClickListener {
    public static final app.ui.listener.SubscriptionCancelListener INSTANCE = new app.ui.listener.SubscriptionCancelListener();

    @Override
    public final void onClick(final android.view.View it) {
        final int cancel = voiceapp.beerscanner.control.fragment.SubscriptionFragment.DEFAULT_VALUE;
        // findNavController(view) searches the view and its parents and throws if none of them has
        // a controller.
        androidx.navigation.Navigation.findNavController(it).navigateUp();
    }
}
