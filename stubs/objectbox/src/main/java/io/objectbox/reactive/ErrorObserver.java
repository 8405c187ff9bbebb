// Stand-in for ObjectBox's io.objectbox.reactive.ErrorObserver (in-memory stand-in, written from the app's callers).
package io.objectbox.reactive;

/** Receives what a subscription's query or observer threw. */
public interface ErrorObserver {
    void onError(Throwable th);
}
