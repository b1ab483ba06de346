// Stand-in for the Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * The status of ads SDK initialization. Nothing in the app reads it.
 */
public interface InitializationStatus {
}
