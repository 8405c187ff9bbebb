// Stand-in for ObjectBox's io.objectbox.Transaction (in-memory stand-in, written from the app's callers).
package io.objectbox;

import java.io.Closeable;

/**
 * Handed to the generated cursors' constructors. The stand-in's transactions are BoxStore's lock
 * (see BoxStore), so this only knows its store.
 */
public class Transaction implements Closeable {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }

    @Override
    public void close() {
    }
}
