package maps.camera;

import a4.NullChecks;

import android.os.RemoteException;

import w4.MapDelegate;
import x4.UncheckedRemoteException;

/**
 * Wraps MapDelegate. Each call rethrows RemoteException as UncheckedRemoteException, so callers
 * handle no checked exceptions.
 */
public class GoogleMapWrapper {
    private final MapDelegate map;
    private UiSettings uiSettings;

    public GoogleMapWrapper(MapDelegate map) {
        this.map = NullChecks.checkNotNull(map);
    }

    /**
     * UiSettings is built on the first call, and that same instance is returned afterwards.
     */
    public final UiSettings getUiSettings() {
        try {
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettings(this.map.getUiSettings());
            }

            return this.uiSettings;
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // A null update fails here with this message and never reaches the map delegate.
            NullChecks.checkNotNull(update, "CameraUpdate must not be null.");
            this.map.moveCamera(update.getDelegate());
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    /**
     * Passes the flag to the delegate and returns its result unchanged.
     */
    public final boolean isBuildingsEnabled(boolean enabled) {
        try {
            boolean result = this.map.isBuildingsEnabled(enabled);
            return result;
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.map.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }
}
