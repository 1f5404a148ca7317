package com.calnolix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Qt app's native YesCallback and NoCallback (C++ code, which can't run here):
 * a Robolectric shadow that records which of them was called.
 */
@Implements(NativeMsgBox.class)
public class ShadowNativeMsgBox {

   public static String called;

   @Implementation
   protected static void YesCallback() {
      called = "yes";
   }

   @Implementation
   protected static void NoCallback() {
      called = "no";
   }
}
