/*
 * Shows a native Android dialog with optional title, message and yes/no buttons over the current
 * Qt activity, and reports the tapped button through static native callbacks.
 */
package com.calnolix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import org.qtproject.qt5.android.QtNative;

class NativeMsgBox
{

    public static void AlertYesNo(final String title, final String message, final String yes, final String no) 
    {
        // With no Qt activity there is nothing to attach to, so no dialog appears and neither
        // callback fires.
        if(QtNative.activity() == null)
           return;
        
        try {
           QtNative.activity().runOnUiThread(new Runnable() 
           {
               public void run() {
                 AlertDialog.Builder builder = new AlertDialog.Builder(QtNative.activity());

                 if (title.length() > 0)
				     builder.setTitle(title);

                 if (message.length() > 0)
				     builder.setMessage(message);

				 // An empty label leaves that button out, so empty yes and no labels give a dialog
				 // with no buttons.
				 if (no.length() > 0)
				 {
				     builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
				              public void onClick(DialogInterface dialog, int id) {
				                   dialog.cancel();
								   // Callbacks run on the UI thread; dismissing without a button
								   // calls neither.
								   NoCallback();
				              }
				     });

                     builder.setCancelable(true);
                 }
                 
                 if (yes.length() > 0)
				 {
					 builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int id) {
						  dialog.cancel();
						  YesCallback();
					}
                 });
                 }

				builder.create().show();
               }
           });
        }
        catch(Exception e)
        {
           // Only failures while posting the runnable land here, because run() executes later on
           // the UI thread.
           Log.d("NativeMsgBox", "AlertYesNo: excpetion = "+e);
        }
   }
   
   public native static void YesCallback();
   public native static void NoCallback();
}
