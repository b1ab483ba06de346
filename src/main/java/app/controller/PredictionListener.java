/*
 * Method-less marker type for BeerPredictionTask's listener, which the task casts to
 * LoaderCallback.
 */
package app.controller;

public interface PredictionListener {
}
