/*
 * Builds CameraUpdate objects through a static ICameraUpdateFactoryDelegate, which initialize must
 * supply before any update is made.
 */
package maps.camera;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    /**
     * Null until initialize runs; getFactory then throws NullPointerException with a "not
     * initialized" message.
     */
    private static ICameraUpdateFactoryDelegate factory;

    /**
     * RemoteException from the delegate is rethrown as RuntimeRemoteException, so callers need
     * no try block.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Checked before the delegate is fetched, so a null latLng fails even when the factory is
        // set.
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        try {
            IObjectWrapper delegate = getFactory().newLatLngZoom(latLng, zoom);
            return new CameraUpdate(delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A later call replaces the earlier delegate, and a null argument is rejected.
     */
    public static void initialize(ICameraUpdateFactoryDelegate delegate) {
        factory = Preconditions.checkNotNull(delegate);
    }

    private static ICameraUpdateFactoryDelegate getFactory() {
        return Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
    }
}
