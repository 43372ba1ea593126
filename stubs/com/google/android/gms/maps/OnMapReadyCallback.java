// Stand-in for the Maps SDK's com.google.android.gms.maps.OnMapReadyCallback (not served here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
