// Stand-in for Play services' com.google.android.gms.common.internal.ClientSettings
// (play-services-base, not served here); named only by the unused app/sms copy.
package com.google.android.gms.common.internal;

public final class ClientSettings {

    /**
     * This class holds nothing here, while the real class carries the account and scopes.
     */
    ClientSettings() {
    }
}
