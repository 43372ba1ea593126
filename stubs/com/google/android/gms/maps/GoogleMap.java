// Stand-in for the Maps SDK's com.google.android.gms.maps.GoogleMap (not served here). No tiles:
// it keeps the camera and the flags the app sets (traffic, UI settings) so they can be read back.
// Members the app calls: setTrafficEnabled/isTrafficEnabled, getUiSettings(), moveCamera(CameraUpdate);
// getCameraPosition() lets a test read where the camera points.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean trafficEnabled;
    private Runnable onChange;

    GoogleMap() {
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        // The zoom is kept as given, with none of the real map's clamping to its minimum and
        // maximum zoom.
        cameraPosition = update.applyTo(cameraPosition);
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        changed();
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
