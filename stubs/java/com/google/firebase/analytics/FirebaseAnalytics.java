// Stands in for Firebase Analytics: events are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Every method here does nothing, unlike Crashlytics, which keeps logs, exceptions and the user id
 * for its crash reports.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Drops the event in this stub, unlike Firebase Analytics, which logs it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }
}
