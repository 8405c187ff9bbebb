// Stand-in for ObjectBox's io.objectbox.Box (in-memory stand-in, written from the app's callers).
package io.objectbox;

import io.objectbox.internal.EntityMeta;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The objects of one entity class in one BoxStore. Each object is kept as a row of its property
 * values (see {@link EntityMeta}), so every get or query hands out new objects, as ObjectBox does.
 * Ids come from a sequence per box (never reused); an object that already has an id is stored
 * under it. The generated cursors' put() is not used: put reads the entity through its properties.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final EntityMeta<T> meta;
    private final TreeMap<Long, Object[]> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        this.meta = EntityMeta.of(info);
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public T get(long id) {
        return store.read(() -> {
            Object[] row = rows.get(id);
            return row == null ? null : meta.fromRow(row, store);
        });
    }

    /** The objects stored under these ids, in the same order; missing ids are skipped. */
    public List<T> get(Iterable<Long> ids) {
        return store.read(() -> {
            List<T> list = new ArrayList<>();
            for (Long id : ids) {
                Object[] row = rows.get(id);
                if (row != null) list.add(meta.fromRow(row, store));
            }
            return list;
        });
    }

    public List<T> get(long[] ids) {
        List<Long> list = new ArrayList<>(ids.length);
        for (long id : ids) list.add(id);
        return get(list);
    }

    public List<T> getAll() {
        return store.read(() -> get(new ArrayList<>(rows.keySet())));
    }

    public long count() {
        return store.read(() -> (long) rows.size());
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean contains(long id) {
        return store.read(() -> rows.containsKey(id));
    }

    /**
     * Stores the object and returns its id, which is also written into the object. ToOne targets
     * that are new are put first; ToMany changes are written after, as ObjectBox does.
     */
    public long put(T entity) {
        return store.write(getEntityClass(), () -> {
            meta.attach(entity, store);
            List<Object> relations = meta.relationValues(entity);
            for (Object relation : relations) {
                if (relation instanceof ToOne) putTarget((ToOne<?>) relation);
            }
            long id = meta.getId(entity);
            if (id == 0) id = ++lastId;
            else lastId = Math.max(lastId, id);
            meta.setId(entity, id);
            rows.put(id, meta.toRow(entity));
            for (Object relation : relations) {
                if (relation instanceof ToMany) ((ToMany<?>) relation).applyChangesToDb();
            }
            return id;
        });
    }

    private static <TARGET> void putTarget(ToOne<TARGET> toOne) {
        if (toOne.internalRequiresPutTarget()) toOne.setAndPutTarget(toOne.getTarget());
    }

    public void put(Collection<T> entities) {
        store.write(getEntityClass(), () -> {
            for (T entity : entities) put(entity);
            return null;
        });
    }

    public boolean remove(long id) {
        return store.write(getEntityClass(), () -> {
            boolean removed = rows.remove(id) != null;
            if (removed) store.internalRemoveRelationsOf(info, id);
            return removed;
        });
    }

    public void remove(long... ids) {
        store.write(getEntityClass(), () -> {
            for (long id : ids) remove(id);
            return null;
        });
    }

    public void removeByIds(Collection<Long> ids) {
        store.write(getEntityClass(), () -> {
            for (Long id : ids) remove(id);
            return null;
        });
    }

    /** Older name of {@link #removeByIds(Collection)}, still used by the app. */
    public void removeByKeys(Collection<Long> ids) {
        removeByIds(ids);
    }

    public boolean remove(T entity) {
        return remove(meta.getId(entity));
    }

    public void remove(Collection<T> entities) {
        store.write(getEntityClass(), () -> {
            for (T entity : entities) remove(meta.getId(entity));
            return null;
        });
    }

    public void removeAll() {
        store.write(getEntityClass(), () -> {
            for (Long id : new ArrayList<>(rows.keySet())) remove(id);
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Binds the object to this box's store, so its ToOne and ToMany fields exist and can load. */
    public void attach(T entity) {
        meta.attach(entity, store);
    }

    /** Stand-in only, for Query: ids of the rows that pass the filter, sorted by {@code order} (or by id). */
    public long[] internalFindIds(Predicate<Object[]> filter, Comparator<Object[]> order) {
        return store.read(() -> {
            List<Map.Entry<Long, Object[]>> matches = new ArrayList<>();
            for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
                if (filter.test(entry.getValue())) matches.add(entry);
            }
            if (order != null) matches.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
            long[] ids = new long[matches.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = matches.get(i).getKey();
            return ids;
        });
    }

    /** Stand-in only, for Query: the matching objects, read under the same lock as the ids. */
    public List<T> internalFind(Predicate<Object[]> filter, Comparator<Object[]> order) {
        return store.read(() -> get(internalFindIds(filter, order)));
    }
}
