// Stands in for Firebase Crashlytics: reports nothing.
package com.google.firebase.crashlytics;

/**
 * Empty methods, unlike Crashlytics, which records reports.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }

    public void setUserId(String userId) {
    }
}
