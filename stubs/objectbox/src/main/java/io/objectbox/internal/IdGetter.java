// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (in-memory stand-in, written from the app's callers).
package io.objectbox.internal;

/**
 * Reads an entity's id. The generated {@code *_} classes implement it under two names: most
 * override {@code getId}, the ones written against the renamed copy ({@code unnamed.fb1})
 * override {@code a}. Each method defaults to the other, so either one is enough.
 */
public interface IdGetter<T> {
    default long getId(T entity) {
        return a(entity);
    }

    default long a(T entity) {
        return getId(entity);
    }
}
