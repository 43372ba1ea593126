/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a
 * high-priority local notification that opens MainPageActivity. Messages without that payload are
 * logged by sender and otherwise ignored, and refreshed tokens are only logged.
 */
package com.example.sgostarterkit.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sgo.starterkit.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
   private void showNotification(String title, String body) {
      Intent intent = new Intent(this, MainPageActivity.class);
      // CLEAR_TOP with SINGLE_TOP brings an existing MainPageActivity to the front instead of
      // stacking a new one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // Request code 0 and the same intent give every notification the same PendingIntent;
      // FLAG_IMMUTABLE is required from Android 12 on.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      String channelId = this.getString(R.string.default_notification_channel_id);
      Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.apps_icon_ess).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
      // Channels exist from Android 8; re-creating an existing channel only updates its name, so
      // this runs on every notification without resetting its importance.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel channel = new NotificationChannel(channelId, this.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
         channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
         notificationManager.createNotificationChannel(channel);
      }

      notificationManager.notify(this.getNotificationId(), notificationBuilder.build());
   }

   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      Log.d("FCMService", "From: " + remoteMessage.getFrom());
      if (remoteMessage.getNotification() != null) {
         Log.d("FCMService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
         this.showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
      }

   }

   @Override
   public void onNewToken(String token) {
      Log.d("FCMService", "Refreshed token: " + token);
   }

   public int getNotificationId() {
      // nextInt(8999) gives 0 to 8998, so ids fall between 1000 and 9998; random ids keep
      // notifications from replacing each other, though two can still collide.
      return (new Random()).nextInt(8999) + 1000;
   }
}
