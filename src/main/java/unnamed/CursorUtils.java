package unnamed;

import io.objectbox.Cursor;

/**
 * Utility class for getting {@code Cursor} for an {@link EntityBox}
 */

public class CursorUtils {

    /**
     * Get the platform {@code Cursor}
     * for an {@link EntityBox}.
     *
     * @param entityBox The entity box
     * @param <T>       The entity class
     * @return The {@code Cursor}
     */
    public static <T> Cursor<T> getCursor(final EntityBox<T> entityBox) {
        return entityBox.getActiveCursor();
    }

    /**
     * Get the platform {@code Cursor} handle
     * for an {@link EntityBox}.
     *
     * @param entityBox The entity box
     * @param <T>       The entity class
     * @return The internal handle of the {@code Cursor}
     */
    public static <T> long getCursorHandle(final EntityBox<T> entityBox) {
        // Asks the box for its active cursor on each call rather than holding one.
        return entityBox.getActiveCursor().internalHandle();
    }
}
