/*
 * A single-method callback that receives a GoogleMapWrapper.
 */
package maps.camera;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMapWrapper map);
}
