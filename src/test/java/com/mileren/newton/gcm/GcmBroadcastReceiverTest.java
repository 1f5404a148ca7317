/*
 * Robolectric tests of the push path. A GCM RECEIVE broadcast must start GcmIntentService while a
 * wake lock is held. Handling that intent must post a notification only when a "message" extra is
 * present, and must release the lock either way. A push with isGCMIntent false must pass the
 * PushObject from its pushObj bundle to customHandler and start no service.
 */
package com.mileren.newton.gcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calnolix.pocoyoclassic.R;
import com.mileren.newton.push.PushObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmBroadcastReceiverTest {

   private final Application app = RuntimeEnvironment.getApplication();
   private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
   private PushObject received;

   /**
    * Drives the GCM path by hand. The ordered broadcast is delivered once the main looper idles.
    * The started service is only recorded by the shadow application, so onHandleIntent is called
    * directly, which lets the test check the wake lock before and after.
    */
   private void push(Intent gcm) {
      app.sendOrderedBroadcast(gcm.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(app).getNextStartedService();
      assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
      assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
      Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
      assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
   }

   @Test
   public void gcmPushShowsItsMessage() {
      push(new Intent().putExtra("message", "Hello"));
      Notification shown = shadowOf(notifications).getAllNotifications().get(0);
      assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TEXT));
      // The small icon comes from getApplicationInfo().icon, which this test expects to be
      // R.drawable.icon.
      assertEquals(R.drawable.icon, shown.getSmallIcon().getResId());
   }

   @Test
   public void gcmPushWithoutMessageShowsNothing() {
      push(new Intent());
      assertEquals(0, shadowOf(notifications).size());
   }

   @Test
   public void localPushReachesCustomHandler() {
      Bundle bundle = new Bundle();
      PushObject sent = new PushObject();
      bundle.putParcelable("pushObj", sent);
      new GcmBroadcastReceiver() {
         @Override
         public void customHandler(Context context, PushObject push) {
            received = push;
         }
      }.onReceive(app, new Intent().putExtra("isGCMIntent", false).putExtra("pushObj", bundle));
      // The intent is handed straight to onReceive and never parcelled, so the very same instance
      // must arrive.
      assertSame(sent, received);
      assertNull(shadowOf(app).getNextStartedService());
   }
}
