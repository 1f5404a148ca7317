package com.mileren.newton.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the "message" of a GCM push as a notification, then releases the wake lock
 * that {@link GcmBroadcastReceiver} took.
 */
public class GcmIntentService extends IntentService {

   public GcmIntentService() {
      super("GcmIntentService");
   }

   @Override
   protected void onHandleIntent(Intent intent) {

      String message = intent.getStringExtra("message");
      if (message != null) {
         NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
         manager.notify(1, new Notification.Builder(this)
               .setSmallIcon(getApplicationInfo().icon)
               .setContentText(message)
               .build());
      }
      GcmBroadcastReceiver.completeWakefulIntent(intent);
   }
}
