// Stand-in for Play services' com.google.android.gms.common.api.internal.ConnectionCallbacks
// (play-services-base, not served here); named only by the unused app/sms copy.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
