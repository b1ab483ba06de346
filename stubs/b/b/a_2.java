// Stand-in for CameraX's main-thread check (shortened name CameraFragment calls before unbinding use cases).
package b.b;

import android.os.Looper;

/**
 * Thread checks for camera calls.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Throws unless called on the main thread.
     */
    public static void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
