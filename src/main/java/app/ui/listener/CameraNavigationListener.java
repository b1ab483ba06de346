package app.ui.listener;

import android.content.DialogInterface;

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
        // Navigation is looked up through y0() and the nav host id, not from a clicked view.
        b.k.b.b_2.s(fragment.y0(), R.id.fragment_nav_host).i();
    }
}
