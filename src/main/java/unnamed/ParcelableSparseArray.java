/*
 * Lets a SparseArray of Parcelable values travel in a Parcel. writeToParcel writes the count, then
 * all keys as an int array, then all values as a Parcelable array. The Parcel constructor reads
 * them back in that order and puts each key with its value. Both CREATOR methods call that
 * constructor, one passing a null class loader for rebuilding the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR =
            new Parcelable.ClassLoaderCreator<ParcelableSparseArray>() {
                @Override
                public ParcelableSparseArray createFromParcel(Parcel source) {
                    return new ParcelableSparseArray(source, null);
                }

                @Override
                public ParcelableSparseArray createFromParcel(Parcel source,
                        ClassLoader loader) {
                    return new ParcelableSparseArray(source, loader);
                }

                @Override
                public ParcelableSparseArray[] newArray(int size) {
                    return new ParcelableSparseArray[size];
                }
    };

    public ParcelableSparseArray() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final int length = size();

        int[] keys = new int[length];
        Parcelable[] values = new Parcelable[length];

        for (int i=0; i<length; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }

        dest.writeInt(length);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);

    }

    public ParcelableSparseArray(Parcel source, ClassLoader loader) {
        final int N = source.readInt();

        // The count is written first so the key array can be sized before reading; readIntArray
        // expects the array length to equal the one written.
        int[] keys = new int[N];

        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);

        // Keys arrive in ascending order, as keyAt gave them, so each put appends and the rebuilt
        // array matches the one written.
        for(int i=0; i<N; i++) {
            this.put(keys[i], values[i]);
        }
    }
}
