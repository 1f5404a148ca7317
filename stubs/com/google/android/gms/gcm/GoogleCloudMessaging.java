package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Play services' GCM client, which is not served; GCM's servers can't be
 * reached, so register makes the registration id here.
 */
public class GoogleCloudMessaging {

   private final String packageName;

   private GoogleCloudMessaging(String packageName) {
      this.packageName = packageName;
   }

   public static GoogleCloudMessaging getInstance(Context context) {
      return new GoogleCloudMessaging(context.getPackageName());
   }

   public String register(String senderId) throws IOException {
      if (senderId.isEmpty()) {
         throw new IOException("INVALID_SENDER");
      }
      return packageName + ":" + senderId + ":" + UUID.randomUUID();
   }
}
