/*
 * Gives the ads initialisation call a listener that ignores its result. One shared instance serves
 * every caller, since the listener holds no state.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless ads-initialisation listener; the result is not needed.
 */
public final class NoOpListener implements OnInitializationCompleteListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onInitializationComplete(final InitializationStatus status) {
    }
}
