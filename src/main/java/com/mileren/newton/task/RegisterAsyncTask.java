package com.mileren.newton.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.mileren.newton.handler.IRegisterAsyncTaskHandler;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Get a device a GCM registration id from Google servers.
 */
public class RegisterAsyncTask extends AsyncTask<GoogleCloudMessaging, Void, String> {

   private final IRegisterAsyncTaskHandler handler;
   private String senderId;

   /**
    * Ctor.
    * @param senderId Google cloud messaging project id
    * @param registerAsyncTaskHandler for post execute processing
    */
   public RegisterAsyncTask(String senderId, IRegisterAsyncTaskHandler registerAsyncTaskHandler) {

      handler = registerAsyncTaskHandler;
      this.senderId = senderId;
   }

   /**
    * Register the device into GCM servers to get the registration id.
    * @param params with the GoogleCloudMessaging reference, dont pass more than one element in the array!!
    * @return null for failed otherwise the registration id.
    */
   @Override
   protected String doInBackground(GoogleCloudMessaging... params) {

      String regId = null;
      // Only a single-element array is used; any other length skips registration and returns null,
      // which onPostExecute reports as failure.
      if (params.length == 1) {
         GoogleCloudMessaging gcm = params[0];
         if (gcm == null) {
            Log.e("RegisterAsyncTask", "doInBackground(): gcm is null!");
         }
         else if (senderId == null) {
            Log.e("RegisterAsyncTask", "doInBackground(): senderId is null!");
         }
         else {
            Log.d("RegisterAsyncTask", "doInBackground...");
            try {
               // This is a blocking network call, which is why it runs in doInBackground; an
               // IOException leaves regId null.
               regId = gcm.register(senderId);
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
      return regId;
   }

   /**
    * Calls the handler's callback routines.
    * @param regId registration id from GCM, if null or empty handle fail
    */
   @Override
   protected void onPostExecute(String regId) {

      // Without a handler the result is dropped.
      if (handler != null) {
         // Null and empty ids both count as failure, so the handler gets exactly one of onFail or
         // onSuccess.
         if (TextUtils.isEmpty(regId)) {
            handler.onFail();
         }
         else {
            handler.onSuccess(regId);
         }
      }
   }
}
