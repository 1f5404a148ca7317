/*
 * Tests RegisterAsyncTask with the GoogleCloudMessaging client, whose register returns an id
 * containing the sender id and throws IOException for an empty sender. The handler stores the id,
 * or "failed" from onFail, in result.
 */
package com.mileren.newton.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mileren.newton.handler.IRegisterAsyncTaskHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterAsyncTaskTest {

   private final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(RuntimeEnvironment.getApplication());
   private String result;

   private final IRegisterAsyncTaskHandler handler = new IRegisterAsyncTaskHandler() {
      public void onSuccess(String regId) {
         result = regId;
      }

      public void onFail() {
         result = "failed";
      }
   };

   /**
    * Clears result first, so a callback that never comes reads as null. It then waits on get() for
    * the background work and idles the main looper so that a callback delivered there has run.
    */
   private String register(String senderId, IRegisterAsyncTaskHandler handler, GoogleCloudMessaging... params) throws Exception {
      result = null;
      new RegisterAsyncTask(senderId, handler).execute(params).get();
      shadowOf(Looper.getMainLooper()).idle();
      return result;
   }

   @Test
   public void registersTheSender() throws Exception {
      assertTrue(register("1234", handler, gcm).contains("1234"));
   }

   @Test
   public void failsWithoutRegistrationId() throws Exception {
      // Covers an empty sender, a null sender, a null client and two clients; each one must end in
      // onFail.
      assertEquals("failed", register("", handler, gcm));
      assertEquals("failed", register(null, handler, gcm));
      assertEquals("failed", register("1234", handler, (GoogleCloudMessaging) null));
      assertEquals("failed", register("1234", handler, gcm, gcm));
   }

   @Test
   public void dropsTheResultWithoutHandler() throws Exception {
      assertNull(register("1234", null, gcm));
   }
}
