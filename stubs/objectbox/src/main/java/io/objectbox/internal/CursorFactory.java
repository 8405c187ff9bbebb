// Stand-in for ObjectBox's io.objectbox.internal.CursorFactory (in-memory stand-in, written from the app's callers).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Makes an entity's generated Cursor. The generated factories override one of three names:
 * {@code createCursor} (ObjectBox's), {@code a} (renamed {@code unnamed.o50}) or {@code create}
 * ({@code unnamed.EntityCursorFactory}). Each defaults to the next, so any one is enough.
 */
public interface CursorFactory<T> {
    default Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return a(tx, cursorHandle, boxStore);
    }

    default Cursor<T> a(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return create(tx, cursorHandle, boxStore);
    }

    default Cursor<T> create(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return createCursor(tx, cursorHandle, boxStore);
    }
}
