// Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdate (not served here):
// the set of keys a real-time update changed (getUpdatedKeys()).
package com.google.firebase.remoteconfig;

import java.util.Set;

public class ConfigUpdate {

    private final Set<String> updatedKeys;

    ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
