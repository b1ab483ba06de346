package app.ui.listener;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.Navigation;

import java.io.File;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.CameraFragment;

/**
 * Passed with every photo capture. Holds the camera fragment it was built for.
 */
public class CameraFragmentCallback implements b.e.b.i1.p {
    public final CameraFragment fragment;

    public CameraFragmentCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    /**
     * Opens the loader with the saved picture, under the same keys the gallery pick uses:
     * "pictureUri" (the file's Uri) and "source".
     */
    @Override
    public void onImageSaved(File file) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("pictureUri", Uri.fromFile(file));
        bundle.putString("source", "camera");
        Navigation.findNavController(fragment.requireActivity(), R.id.fragment_nav_host)
                .navigate(R.id.action_fragment_camera_to_fragment_loader, bundle, null);
    }

    /**
     * The capture could not be saved: the same alert as when no file can be made, whose OK leaves
     * the camera.
     */
    @Override
    public void onError(b.e.b.i1.ImageCaptureError error, String message, Throwable cause) {
        fragment.showPermissionAlert();
    }
}
