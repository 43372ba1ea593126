/*
 * Forwards camera, indoor-map and traffic calls to one IGoogleMapDelegate and hands out a
 * UiSettings built on that delegate's settings. moveCamera unwraps a CameraUpdate to its
 * IObjectWrapper, which is how updates from CameraUpdateFactory reach the map.
 */
package maps.camera;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Wraps IGoogleMapDelegate. Each call rethrows RemoteException as RuntimeRemoteException, so
 * callers handle no checked exceptions.
 */
public class GoogleMapWrapper {
    private final IGoogleMapDelegate map;
    /**
     * Created on first request and then reused, so every caller gets the same UiSettings.
     */
    private UiSettings uiSettings;

    public GoogleMapWrapper(IGoogleMapDelegate map) {
        this.map = Preconditions.checkNotNull(map);
    }

    public final UiSettings getUiSettings() {
        try {
            // The remote getUiSettings call is made only on the first request; after that the
            // cached object is returned.
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettings(this.map.getUiSettings());
            }

            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // The null check sits inside the try, but the NullPointerException it throws is not a
            // RemoteException, so it reaches the caller unchanged.
            Preconditions.checkNotNull(update, "CameraUpdate must not be null.");
            this.map.moveCamera(update.getDelegate());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean setIndoorEnabled(boolean enabled) {
        try {
            // Returns the delegate's boolean result as it is.
            return this.map.setIndoorEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.map.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
