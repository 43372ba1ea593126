/*
 * Toggles the compass, zoom-gesture and scroll-gesture flags on a map's settings delegate, one
 * remote call per setter.
 */
package maps.camera;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Each setter forwards one flag to IUiSettingsDelegate and rethrows RemoteException as
 * RuntimeRemoteException.
 */
public final class UiSettings {
    /**
     * Stored as given, with no null check; within these files it comes from
     * GoogleMapWrapper.getUiSettings.
     */
    private final IUiSettingsDelegate delegate;

    /**
     * Package-private, so code outside maps.camera obtains an instance through
     * GoogleMapWrapper.getUiSettings, which caches it.
     */
    UiSettings(IUiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCompassEnabled(boolean enabled) {
        try {
            this.delegate.setCompassEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setZoomGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setScrollGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
