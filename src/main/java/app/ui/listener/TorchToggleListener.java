/*
 * Flips the camera screen's torch when tapped, then asks the fragment to refresh its flash icon.
 */
package app.ui.listener;

import android.view.View;

import androidx.camera.view.CameraView;

import b.e.b.s2;

import voiceapp.beerscanner.control.fragment.CameraFragment;

public final class TorchToggleListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public TorchToggleListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        CameraView cameraView = cameraFragment.cameraView;
        s2 camera = cameraView.g.l;
        // Switch the torch to the opposite of its current state
        boolean z = !(camera != null ? camera.o().i() : false);
        s2 currentCamera = cameraView.g.l;
        if (currentCamera != null) {
            currentCamera.o().g(z);
        }
        // Runs on every click, whether or not a camera was present.
        cameraFragment.updateFlashIcon();
    }
}
