/*
 * Receives new Firebase Cloud Messaging registration tokens, logs only that one arrived, and
 * passes each to sendRegistrationToServer.
 */
package com.example.sgostarterkit.Activity;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("gcm id: ", "token received");
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }
}
