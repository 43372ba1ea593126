// Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdate (not served here):
// a camera move made by CameraUpdateFactory and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, zoom);
    }
}
