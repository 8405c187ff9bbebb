// Stand-in for ObjectBox's io.objectbox.exception.DbDetachedException (in-memory stand-in, written from the app's callers).
package io.objectbox.exception;

/** A relation was used on an object that no Box has attached to a store. */
public class DbDetachedException extends DbException {
    public DbDetachedException(String message) {
        super(message);
    }
}
