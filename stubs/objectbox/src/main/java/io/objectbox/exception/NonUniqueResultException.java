// Stand-in for ObjectBox's io.objectbox.exception.NonUniqueResultException (in-memory stand-in, written from the app's callers).
package io.objectbox.exception;

/** Query.findUnique() matched more than one object. */
public class NonUniqueResultException extends DbException {
    public NonUniqueResultException(String message) {
        super(message);
    }
}
