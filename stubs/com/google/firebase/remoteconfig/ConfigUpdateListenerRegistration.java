// Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
// (not served here): handle returned by addOnConfigUpdateListener; remove() unregisters.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {

    void remove();
}
