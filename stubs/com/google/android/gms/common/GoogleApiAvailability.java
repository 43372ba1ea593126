// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability
// (play-services-base, not served here). This host always has Play services: the check answers
// ConnectionResult.SUCCESS (ConnectionResult itself is the real class from play-services-basement).
// Members the app calls: getInstance(), isGooglePlayServicesAvailable(Context),
// isUserResolvableError(int), getErrorDialog(Activity, int, int).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        // SERVICE_INVALID gives false here, while the real check also counts it as
        // user-resolvable.
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** A plain dialog naming the problem; null for a code the user cannot resolve. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        // The requestCode is ignored and OK only closes the dialog, while the real dialog's button
        // starts the resolution with that code.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (code " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
