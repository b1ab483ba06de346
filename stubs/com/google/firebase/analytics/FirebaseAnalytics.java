// Stand-in for Firebase Analytics: records the names of logged events in a list tests can read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics. AnalyticsHelper's inlined call reaches the recorder {@link #a} directly.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The event recorder. */
    public final Recorder a = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.f(null, name, params, false, true, null);
    }

    /** The names of the events logged so far, oldest first (for tests). */
    public static List<String> loggedEventsForTest() {
        Recorder recorder = getInstance(null).a;
        synchronized (recorder) {
            return new ArrayList<>(recorder.events);
        }
    }

    /** Forgets the logged events (for tests). */
    public static synchronized void resetForTest() {
        instance = null;
    }

    /** Records events. */
    public static final class Recorder {
        final List<String> events = new ArrayList<>();

        /** Logs the event {@code name}; the stand-in keeps only the name. */
        public synchronized void f(String origin, String name, Bundle params, boolean fromInterpreter, boolean custom, Long timestamp) {
            events.add(name);
        }
    }
}
