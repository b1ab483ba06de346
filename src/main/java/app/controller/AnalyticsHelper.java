/*
 * Sends analytics events through Firebase Analytics and names the event after where a beer was
 * opened. logBeerOpened picks the event suffix with getListName, uses "catalog" when no list is
 * given, and passes the full name to logEvent.
 */
package app.controller;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.ListType;

public class AnalyticsHelper {

    public static void logEvent(Context context, String event, Bundle params) {
        // The event is logged without parameters
        FirebaseAnalytics.getInstance(context).a.f(null, event, null, false, true, null);
    }

    /**
     * Maps each saved list to its event suffix; HISTORY has no case here and gets null.
     */
    public static String getListName(ListType type) {
        switch (type) {
            case FAVOURITES:
                return "favourites";
            case BLACKLIST:
                return "blacklist";
            case WISHLIST:
                return "wishlist";
            case TRIEDLIST:
                return "triedlist";
        }
        return null;
    }

    public static void logBeerOpened(Context context, ListType listType) {
        String eventPostfix = listType != null ? getListName(listType) : "catalog";
        logEvent(context, "go_to_beer_from_" + eventPostfix, null);
    }
}
