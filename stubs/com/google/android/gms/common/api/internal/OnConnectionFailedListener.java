// Stand-in for Play services' com.google.android.gms.common.api.internal.OnConnectionFailedListener
// (play-services-base, not served here); named only by the unused app/sms copy.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {

    void onConnectionFailed(ConnectionResult result);
}
