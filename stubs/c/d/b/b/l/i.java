// Stand-in for Google Play services' Task (shortened name); f0 is the one implementation.
package c.d.b.b.l;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * The result of work that may finish later. Listeners and continuations added after it finished
 * still run. Calls without an executor run on the main thread ({@link k#a}).
 *
 * @param <TResult> the result type
 */
public abstract class i<TResult> {

    /** addOnCompleteListener(Activity, listener): runs the listener on the main thread. */
    public abstract i<TResult> b(Activity activity, d_2<TResult> listener);

    /** addOnSuccessListener(listener): runs the listener on the main thread if the task succeeded. */
    public abstract i<TResult> c(OnSuccessListener<? super TResult> listener);

    /** addOnCompleteListener(Executor, listener). */
    public abstract i<TResult> d(Executor executor, d_2<TResult> listener);

    /** addOnFailureListener(listener): runs the listener on the main thread if the task failed. */
    public abstract i<TResult> e(e_2 listener);

    /** continueWith(continuation): the next task gets the continuation's return value. */
    public abstract <R> i<R> i(Continuation<TResult, R> continuation);

    /** continueWithTask(Executor, continuation): the next task follows the task it returns. */
    public abstract <R> i<R> l(Executor executor, Continuation<TResult, i<R>> continuation);

    /** getResult(): the result; throws if the task failed or has not finished. */
    public abstract TResult n();

    /** isSuccessful(). */
    public abstract boolean r();

    /** onSuccessTask(continuation) on the main thread; a failure passes on unchanged. */
    public abstract <R> i<R> s(SuccessContinuation<TResult, R> continuation);

    /** onSuccessTask(Executor, continuation); a failure passes on unchanged. */
    public abstract <R> i<R> t(Executor executor, SuccessContinuation<TResult, R> continuation);
}
