// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging
// (not served here). Only the members the app calls: getInstance(), getToken(),
// setAutoInitEnabled(boolean), subscribeToTopic(String). No server is contacted: the push
// token is made once on this device (a random UUID) and kept for the life of the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token;
    private boolean autoInitEnabled = true;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's push token, made on first request and the same on every later call. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "local-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /** Records the topic; completes at once with success. */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Only null or empty names fail here, and any other string is accepted as it is, while
        // Firebase rejects names outside its topic-name pattern.
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("topic is empty"));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
