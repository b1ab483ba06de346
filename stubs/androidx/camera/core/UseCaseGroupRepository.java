// Stand-in for CameraX's UseCaseGroupRepository (reached by CameraFragment as b.e.b.j0.h.c).
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The lifecycle controllers that have use cases bound.
 */
public final class UseCaseGroupRepository {
    private final List<UseCaseGroupLifecycleController> controllers = new ArrayList<>();

    public UseCaseGroupRepository() {
    }

    /** A copy of every controller. */
    public synchronized Collection<UseCaseGroupLifecycleController> b() {
        return new ArrayList<>(controllers);
    }

    /** The controller of a lifecycle, made on first use. */
    public synchronized UseCaseGroupLifecycleController controllerFor(LifecycleOwner owner) {
        for (UseCaseGroupLifecycleController controller : controllers) {
            if (controller.owner == owner) {
                return controller;
            }
        }
        UseCaseGroupLifecycleController controller = new UseCaseGroupLifecycleController(this, owner);
        controllers.add(controller);
        return controller;
    }

    synchronized void remove(UseCaseGroupLifecycleController controller) {
        controllers.remove(controller);
    }
}
