// Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdateFactory (not served here):
// newLatLngZoom(LatLng, float), the one factory the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * This factory needs no map initialization first, unlike the real factory, which throws
     * without it.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng");
        }
        return new CameraUpdate(latLng, zoom);
    }
}
