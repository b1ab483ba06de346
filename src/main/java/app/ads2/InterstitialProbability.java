/*
 * Decides on each call whether to show an interstitial. It draws a random number against a remote
 * config probability, chosen by screen type and by whether that type was already seen in this
 * process.
 */
package app.ads2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Shows an interstitial with the probability that remote config gives for the screen type:
 * DROID_INTERSTITIAL_PROBABILITY_&lt;type&gt;_FIRST_OPEN for the first call of the session for that
 * type, DROID_INTERSTITIAL_PROBABILITY_&lt;type&gt;_DEFAULT for every later call.
 */
public final class InterstitialProbability {

    // the types already asked for in this session
    public static final Set<String> openedTypes = new HashSet<>();

    public static final Random random = new Random();

    public static void maybeShowInterstitial(final InterstitialAdHolder holder, final String type) {
        // Set.add returns true only the first time a type goes in, so the first call for a type
        // reads the _FIRST_OPEN key and every later call reads _DEFAULT.
        final String suffix = openedTypes.add(type) ? "_FIRST_OPEN" : "_DEFAULT";
        final double probability = FirebaseRemoteConfig.getInstance()
                .getDouble("DROID_INTERSTITIAL_PROBABILITY_" + type + suffix);
        // nextDouble lies in [0, 1), so 0.25 shows about one call in four, 0 never shows, and 1 or
        // more always shows.
        if (random.nextDouble() < probability) {
            holder.showInterstitial();
        }
    }
}
