/*
 * Packs int pairs into sortable longs and tests membership by binary search.
 */
package unnamed;

import java.util.Arrays;

public class PackedPairs {
    public static long packPair(int high, int low) {
        // The mask stops sign extension: packPair(1, -1) is 0x00000001FFFFFFFF.
        return (((long) high) << 32) | (low & 0xFFFFFFFFL);
    }

    public static long[] sortLongs(long... values) {
        // Sorts the caller's array in place and returns that same array.
        Arrays.sort(values);
        return values;
    }

    // Simple binary search helper
    public static boolean containsPair(long[] a, int high, int low) {
        long key = packPair(high, low);
        // Arrays.binarySearch requires a to be sorted ascending, for example by sortLongs.
        int idx = Arrays.binarySearch(a, key);
        return idx >= 0;
    }
}
