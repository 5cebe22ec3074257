/*
 * Abstract Parcelable that carries a parent's saved state, using AbsSavedState.EMPTY_STATE as the
 * marker for "no parent state". The Parcel constructor turns a null read into that marker, the
 * Parcelable constructor turns the marker back into null, and writeToParcel writes whatever
 * superState holds.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class SavedState implements Parcelable {
   public static final AbsSavedState EMPTY_STATE = AbsSavedState.EMPTY_STATE;
   public static final Creator<AbsSavedState> CREATOR = AbsSavedState.CREATOR;
   public final Parcelable superState;

   /**
    * Leaves superState null, which writeToParcel writes as a null parcelable.
    */
   public SavedState() {
      this.superState = null;
   }

   public SavedState(Parcel parcel, ClassLoader loader) {
      // A null read is replaced with EMPTY_STATE, so superState is never null after this
      // constructor.
      Parcelable state = parcel.readParcelable(loader);
      if (state == null) {
         state = EMPTY_STATE;
      }

      this.superState = state;
   }

   /**
    * Rejects null outright, and stores the EMPTY_STATE marker as null.
    */
   public SavedState(Parcelable superState) {
      if (superState != null) {
         if (superState == EMPTY_STATE) {
            superState = null;
         }

         this.superState = superState;
      } else {
         throw new IllegalArgumentException("superState must not be null");
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.superState, flags);
   }
}
