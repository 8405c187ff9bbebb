// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (in-memory stand-in, written from the app's callers).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/** Collects the entities MyObjectBox registers and builds an empty in-memory BoxStore from them. */
public class BoxStoreBuilder {
    private final List<EntityInfo<?>> entityInfos = new ArrayList<>();

    /** The model bytes from ModelBuilder are not needed in memory. */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    /** ObjectBox puts its files under the context's files directory; the stand-in keeps nothing on disk. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entityInfos);
    }
}
