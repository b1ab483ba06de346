package app.ui.listener;

import android.content.DialogInterface;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.CameraFragment;

public final class CameraNavigationListener implements DialogInterface.OnClickListener {
    public final CameraFragment fragment;

    public CameraNavigationListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CameraFragment fragment = this.fragment;
        // Navigation is looked up through requireActivity() and the nav host id, not from a clicked view.
        Navigation.findNavController(fragment.requireActivity(), R.id.fragment_nav_host).navigateUp();
    }
}
