// Stand-in for Google Play services' SuccessContinuation (the code never names it; it passes instances).
package c.d.b.b.l;

/**
 * Work that runs with a task's result once it has succeeded, and returns the next task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    i<TContinuationResult> then(TResult result) throws Exception;
}
