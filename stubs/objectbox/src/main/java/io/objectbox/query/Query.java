// Stand-in for ObjectBox's io.objectbox.query.Query (in-memory stand-in, written from the app's callers).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** A built query; every call runs it again against the box's current rows. */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final Predicate<Object[]> filter;
    private final Comparator<Object[]> order;

    Query(Box<T> box, Predicate<Object[]> filter, Comparator<Object[]> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return box.internalFind(filter, order);
    }

    public T findFirst() {
        List<T> results = find();
        return results.isEmpty() ? null : results.get(0);
    }

    /** The only match, null for none; more than one throws NonUniqueResultException. */
    public T findUnique() {
        List<T> results = find();
        if (results.size() > 1) {
            throw new NonUniqueResultException("Query does not have a unique result (more than one result): " + results.size());
        }
        return results.isEmpty() ? null : results.get(0);
    }

    public long[] findIds() {
        return box.internalFindIds(filter, order);
    }

    public long count() {
        return findIds().length;
    }

    /** Removes the matching objects and returns how many there were. */
    public long remove() {
        long[] removed = new long[1];
        box.getStore().runInTx(() -> {
            long[] ids = findIds();
            box.remove(ids);
            removed[0] = ids.length;
        });
        return removed[0];
    }

    /** Observes the results: delivered now and after every change to the box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(box.getStore(), box.getEntityClass(), this::find);
    }

    @Override
    public void close() {
    }
}
