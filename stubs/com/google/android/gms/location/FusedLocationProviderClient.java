// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location, not served here). The app calls only getLastLocation(): it hands on
// to Android's LocationManager last known fix of the application context, GPS provider first,
// then the network provider (null when neither has one, as the real client gives null). In a
// Robolectric run the fix is set with
//   shadowOf(appContext.getSystemService(LocationManager.class))
//       .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
// and a location permission granted (ShadowApplication.grantPermissions). Without
// ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION it throws SecurityException.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        if (manager != null) {
            fix = lastKnown(manager, LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
            }
        }
        // The task is already complete on return, while the real client's task completes later,
        // once Play services answers.
        return Tasks.forResult(fix);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (IllegalArgumentException noSuchProvider) {
            return null;
        }
    }
}
