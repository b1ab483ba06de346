/*
 * Dialog button handler that moves from the beer screen to the subscription screen through the
 * activity's fragment_nav_host controller, whichever button was pressed.
 */
package app.ui.listener;

public final class BeerSubscribeListener implements android.content.DialogInterface.OnClickListener {
    public final voiceapp.beerscanner.control.fragment.BeerFragment fragment;

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The controller is looked up on each click rather than stored, and requireActivity throws
        // if the fragment is no longer attached.
        androidx.navigation.Navigation.findNavController(fragment.requireActivity(), voiceapp.beerscanner.R.id.fragment_nav_host).navigate(voiceapp.beerscanner.R.id.action_fragment_beer_to_fragment_subscription, null, null);
    }

    public BeerSubscribeListener(voiceapp.beerscanner.control.fragment.BeerFragment fragment) {
        this.fragment = fragment;
    }
}
