/*
 * Rebuilds MessengerCompat objects from a parcel by reading the strong binder stored there, and
 * makes typed arrays.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    IBinder binder = in.readStrongBinder();
    return new MessengerCompat(binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MessengerCompat[size];
  }
}
