// Stand-in for ObjectBox's io.objectbox.reactive.DataSubscription (in-memory stand-in, written from the app's callers).
package io.objectbox.reactive;

/** A registered observer; cancel() stops further deliveries. */
public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
