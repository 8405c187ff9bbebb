// Stand-in for ObjectBox's io.objectbox.BoxStore (in-memory stand-in, written from the app's callers).
package io.objectbox;

import io.objectbox.internal.EntityMeta;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;
import io.objectbox.relation.RelationInfo;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

/**
 * An in-memory store: one Box per entity registered by MyObjectBox, the id pairs of standalone
 * ToMany relations, and the observers. One reentrant lock stands for ObjectBox's transactions:
 * every box operation and every runInTx holds it. A transaction that throws keeps the
 * writes made before the throw (there is no rollback). Observers are told about changes once the
 * outermost operation ends, on one background thread.
 */
public class BoxStore implements Closeable {
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** relationId -> source id -> target ids, for standalone ToMany relations. */
    private final Map<Integer, Map<Long, Set<Long>>> relations = new HashMap<>();
    private final Map<Class<?>, List<Runnable>> observers = new HashMap<>();
    private final Set<Class<?>> changed = new LinkedHashSet<>();
    private final ReentrantLock lock = new ReentrantLock();
    private ExecutorService observerThread;
    private volatile boolean closed;

    BoxStore(List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) entities.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return read(() -> {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
                if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        });
    }

    public void runInTx(Runnable runnable) {
        write(null, () -> {
            runnable.run();
            return null;
        });
    }

    /** Observes the objects of this class: the observer gets the class now and after each change. */
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> entityClass) {
        return new SubscriptionBuilder<>(this, entityClass, () -> entityClass);
    }

    @Override
    public void close() {
        lock.lock();
        try {
            closed = true;
            if (observerThread != null) observerThread.shutdown();
            observers.clear();
        } finally {
            lock.unlock();
        }
    }

    /** Stand-in only, for SubscriptionBuilder: runs {@code onChange} after each change to the class. */
    public DataSubscription internalObserve(Class<?> entityClass, Runnable onChange, boolean runNow) {
        lock.lock();
        try {
            observers.computeIfAbsent(entityClass, c -> new CopyOnWriteArrayList<>()).add(onChange);
            if (runNow) post(onChange);
        } finally {
            lock.unlock();
        }
        return new DataSubscription() {
            private volatile boolean canceled;

            @Override
            public void cancel() {
                canceled = true;
                lock.lock();
                try {
                    List<Runnable> list = observers.get(entityClass);
                    if (list != null) list.remove(onChange);
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
    }

    /** Stand-in only, for ToMany: target ids linked to {@code sourceId} by a standalone relation. */
    public long[] internalRelationTargets(int relationId, long sourceId) {
        return read(() -> {
            Set<Long> targets = relations.getOrDefault(relationId, Map.of()).getOrDefault(sourceId, Set.of());
            return targets.stream().mapToLong(Long::longValue).toArray();
        });
    }

    /** Stand-in only, for ToMany backlinks: source ids linked to {@code targetId}. */
    public long[] internalRelationSources(int relationId, long targetId) {
        return read(() -> relations.getOrDefault(relationId, Map.of()).entrySet().stream()
                .filter(e -> e.getValue().contains(targetId)).mapToLong(Map.Entry::getKey).toArray());
    }

    /** Stand-in only, for ToMany. */
    public void internalAddRelation(int relationId, long sourceId, long targetId) {
        write(null, () -> relations.computeIfAbsent(relationId, r -> new HashMap<>())
                .computeIfAbsent(sourceId, s -> new LinkedHashSet<>()).add(targetId));
    }

    /** Stand-in only, for ToMany. */
    public void internalRemoveRelation(int relationId, long sourceId, long targetId) {
        write(null, () -> {
            Set<Long> targets = relations.getOrDefault(relationId, Map.of()).get(sourceId);
            return targets != null && targets.remove(targetId);
        });
    }

    /** Drops the standalone relation pairs of a removed object. */
    void internalRemoveRelationsOf(EntityInfo<?> info, long id) {
        for (EntityInfo<?> owner : entities.values()) {
            for (EntityMeta.Relation r : EntityMeta.of(owner).relations) {
                RelationInfo<?, ?> rel = r.info;
                if (rel.relationId == 0 || !relations.containsKey(rel.relationId)) continue;
                Map<Long, Set<Long>> pairs = relations.get(rel.relationId);
                if (rel.sourceInfo.getEntityClass() == info.getEntityClass()) pairs.remove(id);
                if (rel.targetInfo.getEntityClass() == info.getEntityClass()) {
                    for (Set<Long> targets : pairs.values()) targets.remove(id);
                }
            }
        }
    }

    <R> R read(Supplier<R> operation) {
        lock.lock();
        try {
            return operation.get();
        } finally {
            unlock();
        }
    }

    /** Runs a write under the lock; {@code entityClass} (if not null) is marked changed for observers. */
    <R> R write(Class<?> entityClass, Supplier<R> operation) {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("Store is closed");
            if (entityClass != null) changed.add(entityClass);
            return operation.get();
        } finally {
            unlock();
        }
    }

    /** Leaves the lock; the outermost leave hands the changed classes to their observers. */
    private void unlock() {
        try {
            if (lock.getHoldCount() == 1 && !changed.isEmpty()) {
                for (Class<?> entityClass : changed) {
                    for (Runnable observer : observers.getOrDefault(entityClass, List.of())) post(observer);
                }
                changed.clear();
            }
        } finally {
            lock.unlock();
        }
    }

    private void post(Runnable observer) {
        if (closed) return;
        if (observerThread == null) {
            observerThread = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ObjectBox stand-in observers");
                thread.setDaemon(true);
                return thread;
            });
        }
        observerThread.execute(observer);
    }
}
