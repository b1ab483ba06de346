/*
 * A shared listener that navigates up on the NavController found from the clicked view; the
 * boolean that navigateUp returns is ignored.
 */
package app.ui.listener;

import android.view.View;

import androidx.navigation.Navigation;

public final class NavigateUpClickListener implements View.OnClickListener {
    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }
}
