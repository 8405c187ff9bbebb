// Stand-in for ObjectBox's io.objectbox.exception.DbException (in-memory stand-in, written from the app's callers).
package io.objectbox.exception;

/** Base of the store's errors. */
public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
