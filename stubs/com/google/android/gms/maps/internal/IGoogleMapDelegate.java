// Stand-in for the Maps SDK's com.google.android.gms.maps.internal.IGoogleMapDelegate (not
// served here). Only the members the repo's unused maps.camera copy calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IGoogleMapDelegate {
    IUiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(IObjectWrapper update) throws RemoteException;

    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;
}
