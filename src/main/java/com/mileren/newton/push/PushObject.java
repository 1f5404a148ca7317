/*
 * Makes a push object that can travel in an Intent or Bundle as a Parcelable. It has no fields, so
 * it writes nothing to a Parcel.
 */
package com.mileren.newton.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Push object carried by a local push in the "pushObj" extra.
 */
public class PushObject implements Parcelable {

   public static final Creator<PushObject> CREATOR = new Creator<PushObject>() {

      @Override
      public PushObject createFromParcel(Parcel in) {
         // Reads nothing, to match writeToParcel, so each object read back from a Parcel is a new,
         // empty instance.
         return new PushObject();
      }

      @Override
      public PushObject[] newArray(int size) {
         return new PushObject[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
   }
}
