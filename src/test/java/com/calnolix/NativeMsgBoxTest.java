/*
 * Robolectric tests for NativeMsgBox.AlertYesNo. Each test sets an activity in QtNative, calls
 * AlertYesNo and inspects the latest AlertDialog through its shadow. A click must lead to the
 * matching answer in ShadowNativeMsgBox.called. Empty title and no-label strings must leave those
 * parts out, and no dialog may open without an activity.
 */
package com.calnolix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.qtproject.qt5.android.QtNative;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeMsgBoxTest {

   /**
    * Idles the main looper so that work posted by the click, such as the dismissal, has run before
    * the test asserts.
    */
   private void click(AlertDialog dialog, int button) {
      dialog.getButton(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   private AlertDialog alert(String title, String message, String yes, String no) {
      // Uses a newly created, fully set-up activity for each alert, because
      // noActivityOpensNoDialog clears the one QtNative holds.
      QtNative.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
      NativeMsgBox.AlertYesNo(title, message, yes, no);
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   @Test
   public void buttonsAnswerTheQtSide() {
      AlertDialog dialog = alert("Quit", "Leave the game?", "Yes", "No");
      assertEquals("Quit", shadowOf(dialog).getTitle());
      assertEquals("Leave the game?", shadowOf(dialog).getMessage());
      click(dialog, AlertDialog.BUTTON_POSITIVE);
      assertEquals("yes", ShadowNativeMsgBox.called);
      assertFalse(dialog.isShowing());
      // Opens a second dialog, because the positive click dismissed the first one.
      click(alert("Quit", "Leave the game?", "Yes", "No"), AlertDialog.BUTTON_NEGATIVE);
      assertEquals("no", ShadowNativeMsgBox.called);
   }

   @Test
   public void emptyStringsLeaveTheirPartsOut() {
      AlertDialog dialog = alert("", "Saved", "OK", "");
      assertEquals("", shadowOf(dialog).getTitle().toString());
      // An empty no-label must hide the negative button, which leaves a single-button dialog.
      assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
   }

   @Test
   public void noActivityOpensNoDialog() {
      QtNative.setActivity(null);
      NativeMsgBox.AlertYesNo("Quit", "Leave the game?", "Yes", "No");
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
   }
}
