// Stand-in for CameraX's CameraX singleton (shortened name CameraFragment and CameraPhotoClickListener use).
package b.e.b;

import androidx.camera.core.UseCaseGroupLifecycleController;
import androidx.camera.core.UseCaseGroupRepository;

/**
 * Process-wide camera state: which use cases are bound to which lifecycle.
 */
public final class j0 {
    public static final j0 h = new j0();

    /** Use case groups by lifecycle. */
    public final UseCaseGroupRepository c = new UseCaseGroupRepository();

    private j0() {
    }

    /**
     * Unbinds the given use cases from every lifecycle they are bound to.
     */
    public static void k(j3... useCases) {
        b.b.a_2.d();
        for (UseCaseGroupLifecycleController controller : h.c.b()) {
            for (j3 useCase : useCases) {
                // Only drops the use case from each group, whereas CameraX also detaches it from
                // its camera.
                controller.e().remove(useCase);
            }
        }
    }

    /** Which way the camera faces. */
    public enum c_2 {
        FRONT, BACK
    }
}
