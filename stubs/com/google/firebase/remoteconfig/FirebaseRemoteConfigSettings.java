// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (not
// served here): Builder().setMinimumFetchIntervalInSeconds(s).build(), as the app calls it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /**
     * Only the minimum fetch interval is kept, while Firebase's Builder also sets a fetch timeout.
     */
    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder() {
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("minimum fetch interval must not be negative");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
