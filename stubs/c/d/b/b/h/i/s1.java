// Stand-in for Google Play services' Tasks helpers (shortened name): call, forResult, whenAll.
package c.d.b.b.h.i;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import c.d.b.b.l.f0;
import c.d.b.b.l.i;

public final class s1 {

    private s1() {
    }

    /** Tasks.call(executor, callable): a task with the callable's result. */
    public static <T> i<T> c(Executor executor, Callable<T> callable) {
        f0<T> task = new f0<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception failure) {
                task.setException(failure);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    /** Tasks.forResult(result): a task that has already succeeded. */
    public static <T> i<T> e(T result) {
        f0<T> task = new f0<>();
        task.setResult(result);
        return task;
    }

    /** Tasks.whenAll(tasks): finishes when all have; fails with the first failure among them. */
    public static i<Void> f(Collection<? extends i<?>> tasks) {
        f0<Void> all = new f0<>();
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (left.get() == 0) {
            all.setResult(null);
        }
        for (i<?> task : tasks) {
            ((f0<?>) task).d(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    Exception failure = null;
                    for (i<?> each : tasks) {
                        if (failure == null) {
                            failure = ((f0<?>) each).getException();
                        }
                    }
                    if (failure == null) {
                        all.setResult(null);
                    } else {
                        // The first failing task's own exception, in collection order, is passed
                        // on, whereas Tasks.whenAll wraps a failure in an ExecutionException.
                        all.setException(failure);
                    }
                }
            });
        }
        return all;
    }
}
