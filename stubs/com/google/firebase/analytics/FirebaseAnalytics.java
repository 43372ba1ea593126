// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (not served here).
// The app only calls getInstance(Context) to start it; nothing is recorded or sent.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is ignored.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
