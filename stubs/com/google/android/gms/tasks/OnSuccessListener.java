// Stand-in for Google Play services' OnSuccessListener (public name, as FeedbackSuccessListener names it).
package com.google.android.gms.tasks;

/**
 * Called with a task's result once it has succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
