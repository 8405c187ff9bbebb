/*
 * Rebuilds a Result2 from a Parcel. It reads headers in a loop until the parcel position reaches
 * the end value, switching on a number taken from each header to pick the local that receives the
 * next read value. Numbers 1 to 9 map to id, code, status, start time, end time, name,
 * description, type and duration. Any other number takes the default branch. Fields that never
 * appear keep their initial values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.y(parcel);
    String name = null;
    String description = null;
    long startTime = 0L;
    long endTime = 0L;
    int id = 0;
    int code = 0;
    int status = 0;
    int type = 0;
    // Unlike the other ints, duration starts at -1 when field 9 is absent.
    int duration = -1;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.q(parcel);
      switch (SafeParcelReader.i(header)) {
        case 1:
          id = SafeParcelReader.s(parcel, header);
          break;
        case 2:
          code = SafeParcelReader.s(parcel, header);
          break;
        case 3:
          status = SafeParcelReader.s(parcel, header);
          break;
        case 4:
          startTime = SafeParcelReader.u(parcel, header);
          break;
        case 5:
          endTime = SafeParcelReader.u(parcel, header);
          break;
        case 6:
          name = SafeParcelReader.d(parcel, header);
          break;
        case 7:
          description = SafeParcelReader.d(parcel, header);
          break;
        case 8:
          type = SafeParcelReader.s(parcel, header);
          break;
        case 9:
          duration = SafeParcelReader.s(parcel, header);
          break;
        default:
          SafeParcelReader.x(parcel, header);
          break;
      }
    }
    // Run once the loop has stopped at the end position, before the object is built.
    SafeParcelReader.h(parcel, end);
    return new Result2(id, code, status, startTime, endTime, name, description, type, duration);
  }

  @Override
  public final Object[] newArray(int size) {
    // The array is typed as Result2 even though the signature returns Object[].
    return new Result2[size];
  }
}
