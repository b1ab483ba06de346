// Stand-in for camera-view's CameraView: a plain View whose camera sees one colour (settable by tests) and writes small JPEGs.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntSupplier;

/**
 * Camera preview view. The stand-in draws nothing; its camera ({@code g}) sees the scene colour
 * and has a fixed zoom range of 1 to {@link #getMaxZoomLevel()}.
 */
public class CameraView extends View {
    private static final int DEFAULT_SCENE_COLOR = 0xFF808080;
    private static final float MAX_ZOOM_LEVEL = 8f;

    private static volatile int sceneColor = DEFAULT_SCENE_COLOR;
    private static final AtomicInteger captureCount = new AtomicInteger();

    static final IntSupplier SCENE_COLOR = new IntSupplier() {
        @Override
        public int getAsInt() {
            return sceneColor;
        }
    };
    static final Runnable CAPTURE_COUNTER = new Runnable() {
        @Override
        public void run() {
            captureCount.incrementAndGet();
        }
    };

    /** The camera behind this view. */
    public final CameraXModule g = new CameraXModule();

    private float zoomLevel = 1f;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMaxZoomLevel() {
        // A fixed 8 in this stub; camera-view reports the bound camera's maximum zoom.
        return MAX_ZOOM_LEVEL;
    }

    /**
     * Sets the zoom, kept within 1 and the maximum.
     */
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = Math.max(1f, Math.min(zoomLevel, MAX_ZOOM_LEVEL));
    }

    /** Test hook: the colour (ARGB) every later picture is filled with. */
    public static void setSceneColorForTest(int argb) {
        sceneColor = argb;
    }

    /** Test hook: pictures written since start or the last reset. */
    public static int getCaptureCountForTest() {
        return captureCount.get();
    }

    /** Test hook: scene colour back to grey (0xFF808080), capture count back to 0. */
    public static void resetForTest() {
        sceneColor = DEFAULT_SCENE_COLOR;
        captureCount.set(0);
    }

    /** Capture mode. */
    public enum b_2 {
        IMAGE, VIDEO, MIXED
    }
}
