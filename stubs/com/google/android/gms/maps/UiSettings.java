// Stand-in for the Maps SDK's com.google.android.gms.maps.UiSettings (not served here): keeps the
// my-location-button flag the app sets (Kotlin property isMyLocationButtonEnabled).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
