// Stand-in for camera-view's CameraXModule (public here; CameraFragment, CameraPhotoClickListener and TorchToggleListener read its fields).
package androidx.camera.view;

import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import b.e.b.i1;
import b.e.b.j0;
import b.e.b.s2;

/**
 * The camera behind a CameraView: the bound preview ({@code l}) and image capture ({@code j}),
 * the capture mode ({@code f}) and the lens ({@code q}).
 */
public final class CameraXModule {
    /** The preview, null until bound. */
    public s2 l;
    /** The image capture, null until bound. */
    public i1 j;
    /** The capture mode. */
    public CameraView.b_2 f = CameraView.b_2.IMAGE;
    /** The lens in use. */
    public j0.c_2 q = j0.c_2.BACK;

    CameraXModule() {
    }

    /**
     * Binds a preview and an image capture to the lifecycle, replacing any bound before. A
     * destroyed lifecycle binds nothing.
     */
    public void a(LifecycleOwner owner) {
        b.b.a_2.d();
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (l != null || j != null) {
            j0.k(l, j);
        }
        // Binding opens no camera, so the lens in q plays no part, unlike camera-view, which binds
        // to the camera facing that lens.
        l = new s2();
        j = new i1(CameraView.SCENE_COLOR, CameraView.CAPTURE_COUNTER);
        UseCaseGroup group = j0.h.c.controllerFor(owner).e();
        group.add(l);
        group.add(j);
    }
}
