/*
 * Wraps a LoaderFragment as a PredictionListener; it stores the fragment and declares no methods
 * of its own.
 */
package app.ui.listener;

import app.controller.PredictionListener;
import voiceapp.beerscanner.control.fragment.LoaderFragment;

public class LoaderCallback implements PredictionListener {
    public final LoaderFragment fragment;

    public LoaderCallback(LoaderFragment loaderFragment) {
        this.fragment = loaderFragment;
    }
}
