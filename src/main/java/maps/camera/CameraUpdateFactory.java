package maps.camera;

import a4.NullChecks;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import j4.ObjectWrapper;
import w4.CameraUpdateFactoryDelegate;
import x4.UncheckedRemoteException;

/**
 * initialize must run before newLatLngZoom. Until then getFactory throws with "CameraUpdateFactory
 * is not initialized".
 */
public final class CameraUpdateFactory {
    private static CameraUpdateFactoryDelegate factory;

    /**
     * RemoteException from the delegate is rethrown as UncheckedRemoteException, so callers need
     * no try block.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        NullChecks.checkNotNull(latLng, "latLng must not be null");

        try {
            ObjectWrapper delegate = getFactory().newLatLngZoom(latLng, zoom);
            CameraUpdate update = new CameraUpdate(delegate);
            return update;
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    /**
     * Null is rejected. A later call replaces the stored factory.
     */
    public static void initialize(CameraUpdateFactoryDelegate delegate) {
        factory = NullChecks.checkNotNull(delegate);
    }

    private static CameraUpdateFactoryDelegate getFactory() {
        return NullChecks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
    }
}
