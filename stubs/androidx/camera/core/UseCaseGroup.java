// Stand-in for CameraX's UseCaseGroup (the group CameraFragment reads through UseCaseGroupLifecycleController.e()).
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import b.e.b.j3;

/**
 * The use cases bound to one lifecycle.
 */
public final class UseCaseGroup {
    private final List<j3> useCases = new ArrayList<>();

    UseCaseGroup() {
    }

    /** A copy of the bound use cases. */
    public synchronized Collection<j3> c() {
        return new ArrayList<>(useCases);
    }

    public synchronized void add(j3 useCase) {
        if (!useCases.contains(useCase)) {
            useCases.add(useCase);
        }
    }

    public synchronized void remove(j3 useCase) {
        useCases.remove(useCase);
    }
}
