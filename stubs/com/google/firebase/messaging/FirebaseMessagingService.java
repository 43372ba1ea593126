// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
// (not served here). A plain Service whose subclasses override onMessageReceived(RemoteMessage)
// and onNewToken(String). Delivery without a push server: starting the service with an Intent
// whose extras are a message Bundle (see RemoteMessage(Bundle)) hands that message to
// onMessageReceived, e.g. in Robolectric
//   Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1)
// or a test calls service.onMessageReceived(new RemoteMessage(bundle)) directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        // Any Intent with extras counts as a message here, whatever its action, and onNewToken is
        // never called, unlike Firebase's service, which tells messages and token events apart.
        if (extras != null && !extras.isEmpty()) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
