// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigException (not
// served here): the error type ConfigUpdateListener.onError receives. Its base class
// com.google.firebase.FirebaseException is real (play-services-basement).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
