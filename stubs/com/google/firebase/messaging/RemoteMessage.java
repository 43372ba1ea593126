// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage
// (not served here). Members the app calls: getFrom(), getNotification() with getTitle()/getBody().
// Built from a Bundle holding the message's fields, as a push arrives in an Intent:
//   "from"        sender (e.g. "/topics/com.sgo.starterkit")
//   "gcm.n.title" notification title   "gcm.n.body" notification body
// A message with neither title nor body has no notification part (getNotification() == null).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    public static final String KEY_FROM = "from";
    public static final String KEY_TITLE = "gcm.n.title";
    public static final String KEY_BODY = "gcm.n.body";

    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    public Notification getNotification() {
        if (notification == null && (bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY))) {
            notification = new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY));
        }
        return notification;
    }

    /**
     * Only title and body are kept, while Firebase's Notification also offers fields such as the
     * image URL, icon and click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
