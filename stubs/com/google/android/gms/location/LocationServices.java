// Stand-in for Play services' com.google.android.gms.location.LocationServices
// (play-services-location, not served here): getFusedLocationProviderClient(Context|Activity),
// the two forms the app calls.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
