// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (not served here).
// The app calls getInstance() and setCrashlyticsCollectionEnabled(boolean); the flag is kept,
// nothing is collected or sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * The flag lasts only for this process and nothing reads it, while Firebase keeps the setting
     * across app launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
