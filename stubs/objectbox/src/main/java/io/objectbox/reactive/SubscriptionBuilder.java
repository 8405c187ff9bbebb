// Stand-in for ObjectBox's io.objectbox.reactive.SubscriptionBuilder (in-memory stand-in, written from the app's callers).
package io.objectbox.reactive;

import io.objectbox.BoxStore;

import java.util.concurrent.Callable;

/**
 * Sets up an observer of one entity class. As in ObjectBox, the observer gets the current data
 * once right away (unless {@link #onlyChanges()}) and again after every change to the class, on a
 * background thread. Without an ErrorObserver a failure is thrown on that thread.
 */
public class SubscriptionBuilder<T> {
    private final BoxStore store;
    private final Class<?> entityClass;
    private final Callable<T> data;
    private boolean onlyChanges;
    private ErrorObserver errorObserver;

    /** Stand-in only: {@code data} is called for each delivery. */
    public SubscriptionBuilder(BoxStore store, Class<?> entityClass, Callable<T> data) {
        this.store = store;
        this.entityClass = entityClass;
        this.data = data;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public SubscriptionBuilder<T> onError(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        DataSubscription[] subscription = new DataSubscription[1];
        Runnable delivery = () -> {
            if (subscription[0] != null && subscription[0].isCanceled()) return;
            try {
                observer.onData(data.call());
            } catch (Throwable th) {
                if (errorObserver == null) throw new RuntimeException("Observer failed without an ErrorObserver set", th);
                errorObserver.onError(th);
            }
        };
        subscription[0] = store.internalObserve(entityClass, delivery, !onlyChanges);
        return subscription[0];
    }
}
