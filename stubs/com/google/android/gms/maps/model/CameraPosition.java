// Stand-in for the Maps SDK's com.google.android.gms.maps.model.CameraPosition (not served here):
// where the stand-in GoogleMap's camera points (target, zoom), read by tests through
// GoogleMap.getCameraPosition().
package com.google.android.gms.maps.model;

/**
 * Holds only target and zoom, while the SDK's CameraPosition also carries tilt and bearing, and
 * its constructor takes all four.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
