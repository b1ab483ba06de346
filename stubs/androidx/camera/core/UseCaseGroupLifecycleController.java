// Stand-in for CameraX's UseCaseGroupLifecycleController (named by CameraFragment).
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a use case group to a lifecycle: when the lifecycle is destroyed the group is emptied and
 * forgotten.
 */
public final class UseCaseGroupLifecycleController implements LifecycleEventObserver {
    private final UseCaseGroup group = new UseCaseGroup();
    private final UseCaseGroupRepository repository;
    final LifecycleOwner owner;

    UseCaseGroupLifecycleController(UseCaseGroupRepository repository, LifecycleOwner owner) {
        this.repository = repository;
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
    }

    /** The group of use cases bound to this lifecycle. */
    public UseCaseGroup e() {
        return group;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is handled here; CameraX's controller also starts and stops the group on
        // ON_START and ON_STOP.
        if (event == Lifecycle.Event.ON_DESTROY) {
            for (b.e.b.j3 useCase : group.c()) {
                group.remove(useCase);
            }
            source.getLifecycle().removeObserver(this);
            repository.remove(this);
        }
    }
}
