package com.example.sgostarterkit.Activity;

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
      intent.addFlags(603979776);
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 67108864);
      String channelId = this.getString(R.string.default_notification_channel_id);
      Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.apps_icon_ess).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent).setPriority(1).setVisibility(1);
      NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannel channel = new NotificationChannel(channelId, this.getString(R.string.app_name), 4);
         channel.setLockscreenVisibility(1);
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
      return (new Random()).nextInt(8999) + 1000;
   }
}
