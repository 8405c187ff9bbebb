package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

/**
 * Helper for accessing features in {@link AccessibilityRecord}
 */
public class AccessibilityRecordHelper {
    /**
     * Set the maximum scroll X position of the source.
     *
     * @param record The accessibility record.
     * @param maxScrollX The maximum scroll X
     */
    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        // Delegates to MaxScrollApi, which calls AccessibilityRecord.setMaxScrollX directly.
        MaxScrollApi.setMaxScrollXValue(record, maxScrollX);
    }

    /**
     * Set the maximum scroll Y position of the source.
     *
     * @param record The accessibility record.
     * @param maxScrollY The maximum scroll Y
     */
    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        // Delegates to MaxScrollApi, which calls AccessibilityRecord.setMaxScrollY directly.
        MaxScrollApi.setMaxScrollYValue(record, maxScrollY);
    }

    /**
     * Sets the source of the record.
     *
     * @param record The accessibility record.
     * @param source The info source.
     * @param virtualDescendantId Id of the virtual descendant of the source.
     */
    public static void setRecordSource(AccessibilityRecord record, View source,
            int virtualDescendantId) {
        // virtualDescendantId is passed through unchanged; it identifies a virtual child of
        // source.
        SourceApi.setSource(record, source, virtualDescendantId);
    }

    public static class SourceApi {
        public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
            // The record's source becomes root, or its virtual descendant with this id.
            record.setSource(root, virtualDescendantId);
        }
    }

    /**
     * Thin static wrappers over the AccessibilityRecord max-scroll getters and setters.
     */
    public static class MaxScrollApi {
        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }

        public static void setMaxScrollXValue(AccessibilityRecord record, int maxScrollX) {
            record.setMaxScrollX(maxScrollX);
        }

        public static void setMaxScrollYValue(AccessibilityRecord record, int maxScrollY) {
            record.setMaxScrollY(maxScrollY);
        }
    }

}
