// Stand-in for CameraX's ImageCapture use case (shortened name CameraPhotoClickListener and CameraFragmentCallback use); capture writes a small solid-colour JPEG.
package b.e.b;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.function.IntSupplier;

/**
 * The image capture use case of a camera that sees one plain colour: every picture is a small
 * JPEG filled with that colour.
 */
public final class i1 extends j3 {
    private static final int PICTURE_WIDTH = 64;
    private static final int PICTURE_HEIGHT = 48;

    private final IntSupplier sceneColor;
    private final Runnable onCapture;

    /**
     * @param sceneColor the colour (ARGB) the camera sees at the moment of capture
     * @param onCapture run after each picture written
     */
    public i1(IntSupplier sceneColor, Runnable onCapture) {
        this.sceneColor = sceneColor;
        this.onCapture = onCapture;
    }

    /**
     * Takes a picture into {@code file}, then tells {@code callback} on {@code executor}: saved,
     * or an error when the file cannot be written. Mirroring a plain colour changes nothing.
     */
    public void t(final File file, n metadata, Executor executor, final p callback) {
        try {
            // Writes the file on the calling thread before returning, where CameraX's ImageCapture
            // returns at once and saves in the background.
            write(file, sceneColor.getAsInt());
        } catch (final IOException exception) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ImageCaptureError.FILE_IO_ERROR, "Failed to write the picture to " + file, exception);
                }
            });
            return;
        }
        onCapture.run();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onImageSaved(file);
            }
        });
    }

    private static void write(File file, int color) throws IOException {
        // Every picture is a fixed 64 by 48 pixels, where CameraX saves at the bound camera's
        // resolution.
        Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } finally {
            picture.recycle();
        }
    }

    /**
     * Picture metadata: {@code a} is true when the picture is mirrored (front camera).
     */
    public static final class n {
        public boolean a;

        public n() {
        }
    }

    /**
     * Told where a picture was saved, or why it was not.
     */
    public interface p {
        void onImageSaved(File file);

        void onError(ImageCaptureError error, String message, Throwable cause);
    }

    /** Why a capture failed. */
    public enum ImageCaptureError {
        UNKNOWN_ERROR, FILE_IO_ERROR
    }
}
