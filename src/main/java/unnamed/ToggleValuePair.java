/*
 * Keeps two int values, with defaults and optional pending overrides, and maps them into
 * visibleFirst and visibleSecond, swapped while reversed. Integer.MIN_VALUE marks an argument as
 * unset, so it leaves the matching visible slot unchanged.
 */
package unnamed;

public class ToggleValuePair {
    public int visibleFirst = 0;
    public int visibleSecond = 0;
    public int pendingFirst = Integer.MIN_VALUE;
    public int pendingSecond = Integer.MIN_VALUE;
    public int defaultFirst = 0;
    public int defaultSecond = 0;
    public boolean reversed = false;
    public boolean pendingSet = false;

    /**
     * Clears pendingSet, so a later setReversed shows the defaults instead of re-applying an
     * earlier setPending.
     */
    public void setDefaults(int first, int second) {
        pendingSet = false;
        if (first != Integer.MIN_VALUE) {
            defaultFirst = first;
            visibleFirst = first;
        }
        if (second != Integer.MIN_VALUE) {
            defaultSecond = second;
            visibleSecond = second;
        }
    }

    public void setReversed(boolean value) {
        if (value == reversed) {
            return;
        }
        reversed = value;
        // With no pending values, both slots go back to the defaults, unswapped.
        if (!pendingSet) {
            visibleFirst = defaultFirst;
            visibleSecond = defaultSecond;
            return;
        }
        // swap pending
        if (value) {
            // Example: with defaults (0, 0), setPending(5, MIN_VALUE) followed by
            // setReversed(true) gives visibleFirst 0, since pendingSecond is unset, and
            // visibleSecond 5; getLeading then returns 5.
            visibleFirst = (pendingSecond == Integer.MIN_VALUE) ? defaultFirst : pendingSecond;
            visibleSecond = (pendingFirst == Integer.MIN_VALUE) ? defaultSecond : pendingFirst;
        } else {
            visibleFirst = (pendingFirst == Integer.MIN_VALUE) ? defaultFirst : pendingFirst;
            visibleSecond = (pendingSecond == Integer.MIN_VALUE) ? defaultSecond : pendingSecond;
        }
    }

    public void setPending(int first, int second) {
        pendingFirst = first;
        pendingSecond = second;
        pendingSet = true;
        // An unset argument keeps the slot's current visible value, not its default.
        if (!reversed) {
            if (first != Integer.MIN_VALUE) {
                visibleFirst = first;
            }
            if (second != Integer.MIN_VALUE) {
                visibleSecond = second;
            }
        } else {
            if (second != Integer.MIN_VALUE) {
                visibleFirst = second;
            }
            if (first != Integer.MIN_VALUE) {
                visibleSecond = first;
            }
        }
    }

    /**
     * Reads visibleSecond when reversed and visibleFirst otherwise, where setPending put its first
     * value; getTrailing reads the other slot.
     */
    public int getLeading() {
        return reversed ? visibleSecond : visibleFirst;
    }

    public int getVisibleFirst() {
        return visibleFirst;
    }

    public int getVisibleSecond() {
        return visibleSecond;
    }

    public int getTrailing() {
        return reversed ? visibleFirst : visibleSecond;
    }
}
