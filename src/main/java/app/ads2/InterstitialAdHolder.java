package app.ads2;

/**
 * Something that holds an interstitial ad and can show it.
 */
public interface InterstitialAdHolder {

    /**
     * Shows the interstitial if one is loaded; otherwise does nothing.
     */
    void showInterstitial();
}
