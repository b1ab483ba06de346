package app.ui.listener;

import voiceapp.beerscanner.control.fragment.CameraFragment;

/**
 * Passed with every photo capture. Holds the camera fragment it was built for.
 */
public class CameraFragmentCallback implements b.e.b.i1.p {
    public final CameraFragment fragment;

    public CameraFragmentCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
