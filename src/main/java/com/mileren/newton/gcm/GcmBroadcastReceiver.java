package com.mileren.newton.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.mileren.newton.push.PushObject;

/**
 * {@link WakefulBroadcastReceiver} for local and remote push notifications.
 * <p>This is made extensible for 3rd party implementations, by allowing to
 * plug a custom handler into the method {@link #customHandler(Context, PushObject)}.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

   /**
    * Receiving a broadcast intent
    * @param context Context of broadcast receiver
    * @param intent received
    */
   @Override
   public final void onReceive(Context context, Intent intent) {

      // GCM intents are forwarded to GcmIntentService instead of being handled here, so
      // customHandler only sees local pushes.
      if (isGcmIntent(intent)) {
         // This intent has been sent from GCM.
         ComponentName comp = new ComponentName(context.getPackageName(),
               GcmIntentService.class.getName());
         // Start the service, keeping the device awake while it is launching.
         startWakefulService(context, intent.setComponent(comp));
         setResultCode(Activity.RESULT_OK);
      }
      else { // This intent has been sent as a local push

         customHandler(context, getPushObject(intent));
      }
   }

   /**
    * Get the {@link PushObject} from the extra bundle of the intent received.
    * @param intent to get the extra bundle with the push object.
    * @return PushObject
    */
   private PushObject getPushObject(Intent intent) {

      // Both the bundle extra and the parcelable inside it use the key "pushObj".
      return intent.getBundleExtra("pushObj").getParcelable("pushObj");
   }

   /**
    * Type of intent received, local push or GCM push
    * @param intent received
    * @return true if it is a GCM intent
    */
   private boolean isGcmIntent(Intent intent) {

      // The extra defaults to true, so any intent without "isGCMIntent" is treated as a GCM push;
      // only an explicit false takes the local-push path.
      return intent.getBooleanExtra("isGCMIntent", true);
   }

   /**
    * Method to customize handling operations on intent received.
    * Override in subclasses for specific implementations.
    * @param context Of the broadcast receiver
    * @param push object received
    */
   public void customHandler(Context context, PushObject push) {

      // Default: nothing to do
   }
}
