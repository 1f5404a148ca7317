package org.qtproject.qt5.android;

import android.app.Activity;

/**
 * Stand-in for Qt's Java runtime, which is not served: holds the activity that the Qt app runs in.
 */
public class QtNative {

   private static Activity activity;

   public static Activity activity() {
      return activity;
   }

   public static void setActivity(Activity qtActivity) {
      activity = qtActivity;
   }
}
