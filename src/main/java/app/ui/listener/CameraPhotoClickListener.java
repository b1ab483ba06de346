/*
 * Takes a picture when the camera screen's shutter is tapped. It builds a timestamped JPEG path in
 * a "Beer Scanner" folder under the shared Pictures directory, then hands that file, an executor
 * and a CameraFragmentCallback to the capture object. The callback either navigates to the loader
 * with the saved file or shows the permission alert. When no path can be made, because storage is
 * not mounted or the folder is absent and cannot be created, the permission alert is shown at
 * once.
 */
package app.ui.listener;

import android.os.Environment;
import android.view.View;

import androidx.camera.view.CameraView;
import androidx.camera.view.CameraXModule;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

import voiceapp.beerscanner.control.fragment.CameraFragment;

public final class CameraPhotoClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public CameraPhotoClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        File file = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state leaves file null.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beer Scanner");
            // mkdirs runs only when the folder is absent; if it fails, file stays null and the
            // alert below is shown.
            if (file2.exists() || file2.mkdirs()) {
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The stamp has one-second resolution, so names take the form "BEER
                // SCANNER_IMG_<yyyyMMdd_HHmmss>.jpg".
                file = new File(file2.getPath() + File.separator + "Beer Scanner".toUpperCase() + "_IMG_" + format + ".jpg");
            }
        }
        if (file != null) {
            // The progress is shown and the shutter disabled before capture is requested, so the
            // disabled button takes no further taps meanwhile.
            cameraFragment.progressBar.setVisibility(View.VISIBLE);
            cameraFragment.shutterButton.setEnabled(false);
            CameraView cameraView = cameraFragment.cameraView;
            Executor executor = c.d.b.b.l.k.a;
            CameraFragmentCallback callback = new CameraFragmentCallback(cameraFragment);
            CameraXModule cameraModule = cameraView.g;
            b.e.b.i1 imageCapture = cameraModule.j;
            if (imageCapture != null) {
                if (cameraModule.f == CameraView.b_2.VIDEO) {
                    throw new IllegalStateException("Can not take picture under VIDEO capture mode.");
                }
                b.e.b.i1.n metadata = new b.e.b.i1.n();
                // Mirror the picture when the front camera is in use
                metadata.a = cameraModule.q == b.e.b.j0.c_2.FRONT;
                imageCapture.t(file, metadata, executor, callback);
            }
            return;
        }
        // Reached only when no file path could be built.
        cameraFragment.showPermissionAlert();
    }
}
