// Stand-in for the Maps SDK's com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
// (not served here). Only the member the repo's unused maps.camera copy calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface ICameraUpdateFactoryDelegate {
    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
