// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Told once the ads SDK has finished initializing.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
