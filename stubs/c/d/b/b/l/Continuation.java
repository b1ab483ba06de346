// Stand-in for Google Play services' Continuation (the code never names it; it passes instances).
package c.d.b.b.l;

/**
 * Work that runs once a task has finished, successful or not.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(i<TResult> task) throws Exception;
}
