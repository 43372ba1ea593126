package maps.camera;

import android.os.RemoteException;

import w4.UiSettingsDelegate;
import x4.UncheckedRemoteException;

/**
 * Each setter forwards one flag to UiSettingsDelegate and rethrows RemoteException as
 * UncheckedRemoteException.
 */
public final class UiSettings {
    private final UiSettingsDelegate delegate;

    /**
     * Package-private. GoogleMapWrapper.getUiSettings creates it from the map's settings delegate.
     */
    UiSettings(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCompassEnabled(boolean enabled) {
        try {
            this.delegate.setCompassEnabled(enabled);
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setZoomGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setScrollGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }
}
