// Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdateListener (not served
// here): told of real-time config updates (onUpdate) or of a failure (onError).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
