// Stand-in for Google Play services' Task implementation (shortened name); every task is one of these.
package c.d.b.b.l;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that its maker finishes with {@link #setResult} or {@link #setException}. Work added
 * before that waits; work added after runs at once (on its executor).
 */
public final class f0<TResult> extends i<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Finishes the task successfully. */
    public void setResult(TResult value) {
        finish(value, null);
    }

    /** Finishes the task with a failure. */
    public void setException(Exception failure) {
        finish(null, failure);
    }

    /** The failure, or null while running or after success. */
    public synchronized Exception getException() {
        return exception;
    }

    private void finish(TResult value, Exception failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable work : ready) {
            work.run();
        }
    }

    /** Runs work when the task has finished: now if it has, else at that moment. */
    private void whenComplete(Runnable work) {
        synchronized (this) {
            if (!complete) {
                waiting.add(work);
                return;
            }
        }
        work.run();
    }

    /** Finishes this task the way source finished. */
    private void follow(i<TResult> source) {
        f0<TResult> task = (f0<TResult>) source;
        task.whenComplete(() -> finish(task.result, task.exception));
    }

    @Override
    public i<TResult> b(Activity activity, d_2<TResult> listener) {
        // The activity is ignored, so the listener is never removed when the activity stops,
        // unlike the Play services task, which unregisters activity-scoped listeners.
        return d(k.a, listener);
    }

    @Override
    public i<TResult> c(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) {
                k.a.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    @Override
    public i<TResult> d(Executor executor, d_2<TResult> listener) {
        whenComplete(() -> executor.execute(() -> listener.a(this)));
        return this;
    }

    @Override
    public i<TResult> e(e_2 listener) {
        whenComplete(() -> {
            if (exception != null) {
                k.a.execute(() -> listener.e(exception));
            }
        });
        return this;
    }

    @Override
    public <R> i<R> i(Continuation<TResult, R> continuation) {
        f0<R> next = new f0<>();
        whenComplete(() -> k.a.execute(() -> {
            R value;
            try {
                value = continuation.then(this);
            } catch (Exception failure) {
                next.setException(failure);
                return;
            }
            next.setResult(value);
        }));
        return next;
    }

    @Override
    public <R> i<R> l(Executor executor, Continuation<TResult, i<R>> continuation) {
        f0<R> next = new f0<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception failure) {
                next.setException(failure);
            }
        }));
        return next;
    }

    @Override
    public synchronized TResult n() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A plain RuntimeException wraps the failure here, whereas the Play services task
            // throws a RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized boolean r() {
        // No task here can be cancelled, so success is just finished without a failure.
        return complete && exception == null;
    }

    @Override
    public <R> i<R> s(SuccessContinuation<TResult, R> continuation) {
        return t(k.a, continuation);
    }

    @Override
    public <R> i<R> t(Executor executor, SuccessContinuation<TResult, R> continuation) {
        f0<R> next = new f0<>();
        whenComplete(() -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            executor.execute(() -> {
                try {
                    next.follow(continuation.then(result));
                } catch (Exception failure) {
                    next.setException(failure);
                }
            });
        });
        return next;
    }
}
