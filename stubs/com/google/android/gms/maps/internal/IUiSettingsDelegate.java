// Stand-in for the Maps SDK's com.google.android.gms.maps.internal.IUiSettingsDelegate (not
// served here). Only the members the repo's unused maps.camera copy calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public interface IUiSettingsDelegate {
    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
}
