/*
 * Holds an activity result code and an optional Intent as an immutable value that can travel
 * through a Parcel. writeToParcel writes the code, then a 0/1 presence flag, then the Intent only
 * when there is one. The Parcel constructor reads back in that same order, so the two must change
 * together. toString shows the two standard result codes by name and any other code as a number.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResultCompat implements Parcelable {
  public final Intent data;
  public final int resultCode;

  public static final Parcelable.Creator<ActivityResultCompat> CREATOR =
      new Parcelable.Creator<ActivityResultCompat>() {
        @Override
        public ActivityResultCompat createFromParcel(Parcel source) {
          return new ActivityResultCompat(source);
        }

        @Override
        public ActivityResultCompat[] newArray(int size) {
          return new ActivityResultCompat[size];
        }
      };

    public ActivityResultCompat(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  public Intent getData() {
    return data;
  }

  public int getResultCode() {
    return resultCode;
  }

  @Override
  public String toString() {
    return "ActivityResult{"
        + "resultCode="
        + resultCodeToString(resultCode)
        + ", "
        + "data="
        + data
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(resultCode);
    // The flag tells the reader whether Intent bytes follow, so a null Intent round-trips as null.
    dest.writeInt(data == null ? 0 : 1);
    if (data != null) {
      data.writeToParcel(dest, flags);
    }
  }

  public ActivityResultCompat(Parcel in) {
    this.resultCode = in.readInt();
    // The flag must be read before the Intent, matching the write order exactly.
    this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
  }

  public static String resultCodeToString(int resultCode) {
    switch (resultCode) {
      case Activity.RESULT_CANCELED:
        return "RESULT_CANCELED";
      case Activity.RESULT_OK:
        return "RESULT_OK";
      default:
        // Any code other than the two standard ones prints as its number, e.g. a custom code of 5
        // prints as "5".
        return String.valueOf(resultCode);
    }
  }
}
