/*
 * Runs a full-screen camera capture screen: it hides the bottom nav and toolbar, gathers the use
 * cases of every controller returned by j0.h.c into one array for j0.k, binds the CameraView to
 * this fragment, sets a starting zoom and wires the cancel, shutter and flash buttons. The view
 * fields are public so the listener objects built with this fragment can use them. updateFlashIcon
 * sets the flash image once at startup, and showPermissionAlert shows an alert whose button is
 * handled by CameraNavigationListener.
 */
package voiceapp.beerscanner.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.UseCaseGroupLifecycleController;
import androidx.camera.view.CameraView;
import androidx.fragment.app.Fragment;

import b.e.b.j0;
import b.e.b.j3;
import b.e.b.s2;

import app.ui.listener.CameraNavigationListener;
import app.ui.listener.CameraPhotoClickListener;
import app.ui.listener.NavigateUpClickListener;
import app.ui.listener.TorchToggleListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class CameraFragment extends Fragment {
    public ImageView flashButton, shutterButton;
    public ProgressBar progressBar;
    public CameraView cameraView;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Picks the on or off drawable from the camera object read off cameraView.
     */
    public final void updateFlashIcon() {
        s2 cam = cameraView.g.l;
        // With no camera object the icon shows flash off.
        boolean isFlashOn = cam == null ? false : cam.o().i();
        flashButton.setImageResource(isFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_camera, container, false);

        MainActivity activity = (MainActivity) requireActivity();
        activity.hideBottomNav();
        activity.hideToolbar();

        cameraView = rootView.findViewById(R.id.view_camera);
        TextView cancelButton = rootView.findViewById(R.id.text_cancel);
        shutterButton = rootView.findViewById(R.id.img_shutter);
        flashButton = rootView.findViewById(R.id.img_flash);
        progressBar = rootView.findViewById(R.id.progressbar);

        //Unbind all use cases that are currently bound
        b.b.a_2.d();
        Collection<UseCaseGroupLifecycleController> uclcs = j0.h.c.b();
        // All use cases from every controller are merged into one list so they go to j0.k in a
        // single call.
        List<j3> ucs = new ArrayList<>();
        for (UseCaseGroupLifecycleController uclc: uclcs) {
            ucs.addAll(uclc.e().c());
        }
        j0.k(ucs.toArray(new j3[0]));

        //Bind the camera to this fragment's lifecycle
        cameraView.g.a(this);

        // The zoom is the max zoom times 4.5/8. With a max of 8 this gives 4.5. Because 4.5/8 is
        // below 1, any positive max yields rectWidth; only a max of zero or below falls back to
        // the max itself.
        float desiredFactor = 4.5f;
        float rectWidth = cameraView.getMaxZoomLevel() * desiredFactor / 8f;
        float zoomValue = rectWidth < cameraView.getMaxZoomLevel() ? rectWidth
                : cameraView.getMaxZoomLevel();
        cameraView.setZoomLevel(zoomValue);

        cancelButton.setOnClickListener(NavigateUpClickListener.INSTANCE);
        shutterButton.setOnClickListener(new CameraPhotoClickListener(this));

        // The icon is set before the torch listener is attached, so it reflects the flash state
        // when the screen opens.
        updateFlashIcon();
        flashButton.setOnClickListener(new TorchToggleListener(this));

        return rootView;
    }

    public final void showPermissionAlert() {
        c.d.b.c.AppUtils.showAlert(requireContext(), getString(R.string.alert_no_permission_text),
                getString(R.string.basic_ok), new CameraNavigationListener(this));
    }
}
