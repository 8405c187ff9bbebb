// Stand-in for ObjectBox's io.objectbox.reactive.DataObserver (in-memory stand-in, written from the app's callers).
package io.objectbox.reactive;

/** Receives published data (a query's results, or the entity class that changed). */
public interface DataObserver<T> {
    void onData(T data);
}
