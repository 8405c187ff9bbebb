// Stand-in for ObjectBox's io.objectbox.relation.ToMany (in-memory stand-in, written from the app's callers).
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.exception.DbDetachedException;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * A list of related objects, loaded from the store on first use: for a backlink, the targets whose
 * ToOne points at the source; for a standalone relation (or its backlink), the id pairs the store
 * keeps. Adds and removes are remembered and written when the source is put (or by
 * {@link #applyChangesToDb()}); iterator removals are not tracked, as in ObjectBox.
 */
public class ToMany<TARGET> implements List<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private BoxStore boxStore;
    private List<TARGET> entities;
    private final Set<TARGET> added = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<TARGET> removed = Collections.newSetFromMap(new IdentityHashMap<>());

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** Stand-in only: the Box hands over its store when it attaches the source entity. */
    public void internalSetBoxStore(BoxStore store) {
        this.boxStore = store;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private long sourceId() {
        return ((IdGetter) relationInfo.sourceInfo.getIdGetter()).getId(entity);
    }

    /**
     * Unlike ObjectBox, which finds the store through the source entity's __boxStore field, this
     * stub knows only a store handed over through internalSetBoxStore. So reading a relation that
     * needs the store, or applying changes, throws DbDetachedException for any source that no Box
     * has attached, even if the entity was loaded from a store.
     */
    private BoxStore store() {
        if (boxStore == null) {
            throw new DbDetachedException("Cannot resolve relation for detached objects, "
                    + "call box.attach(entity) beforehand.");
        }
        return boxStore;
    }

    @SuppressWarnings("unchecked")
    private synchronized List<TARGET> list() {
        if (entities == null) {
            long sourceId = sourceId();
            if (sourceId == 0) {
                entities = new ArrayList<>();
            } else {
                Box<TARGET> targetBox = store().boxFor(relationInfo.targetInfo.getEntityClass());
                if (relationInfo.targetIdProperty != null) {
                    entities = targetBox.query()
                            .equal((Property<TARGET>) relationInfo.targetIdProperty, sourceId).build().find();
                } else if (relationInfo.relationId != 0) {
                    entities = targetBox.get(boxStore.internalRelationTargets(relationInfo.relationId, sourceId));
                } else {
                    entities = targetBox.get(boxStore.internalRelationSources(relationInfo.targetRelationId, sourceId));
                }
            }
        }
        return entities;
    }

    private void tracked(TARGET object, boolean isAdd) {
        (isAdd ? removed : added).remove(object);
        (isAdd ? added : removed).add(object);
    }

    /** Writes the remembered adds and removes; the source must have been put (have an id). */
    public void applyChangesToDb() {
        long sourceId = sourceId();
        if (sourceId == 0) {
            throw new IllegalStateException("The source entity was not yet persisted (no ID), use box.put() on it instead");
        }
        BoxStore store = store();
        List<TARGET> toAdd;
        List<TARGET> toRemove;
        synchronized (this) {
            if (added.isEmpty() && removed.isEmpty()) return;
            toAdd = new ArrayList<>(added);
            toRemove = new ArrayList<>(removed);
            added.clear();
            removed.clear();
        }
        store.runInTx(() -> {
            Box<TARGET> targetBox = store.boxFor(relationInfo.targetInfo.getEntityClass());
            IdGetter<TARGET> targetIds = relationInfo.targetInfo.getIdGetter();
            if (relationInfo.backlinkToOneGetter != null) {
                for (TARGET target : toRemove) {
                    targetBox.attach(target);
                    relationInfo.backlinkToOneGetter.getToOne(target).setTarget(null);
                    targetBox.put(target);
                }
                for (TARGET target : toAdd) {
                    targetBox.attach(target);
                    relationInfo.backlinkToOneGetter.getToOne(target).setTarget(entity);
                    targetBox.put(target);
                }
            } else {
                boolean standalone = relationInfo.relationId != 0;
                int relationId = standalone ? relationInfo.relationId : relationInfo.targetRelationId;
                for (TARGET target : toRemove) {
                    long targetId = targetIds.getId(target);
                    if (standalone) store.internalRemoveRelation(relationId, sourceId, targetId);
                    else store.internalRemoveRelation(relationId, targetId, sourceId);
                }
                for (TARGET target : toAdd) {
                    long targetId = targetIds.getId(target);
                    if (targetId == 0) targetId = targetBox.put(target);
                    if (standalone) store.internalAddRelation(relationId, sourceId, targetId);
                    else store.internalAddRelation(relationId, targetId, sourceId);
                }
            }
        });
    }

    /** Forgets the loaded list and any unwritten changes; the next use loads again. */
    public synchronized void reset() {
        entities = null;
        added.clear();
        removed.clear();
    }

    @Override
    public synchronized boolean add(TARGET object) {
        tracked(object, true);
        return list().add(object);
    }

    @Override
    public synchronized void add(int index, TARGET object) {
        tracked(object, true);
        list().add(index, object);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends TARGET> objects) {
        for (TARGET object : objects) tracked(object, true);
        return list().addAll(objects);
    }

    @Override
    public synchronized boolean addAll(int index, Collection<? extends TARGET> objects) {
        for (TARGET object : objects) tracked(object, true);
        return list().addAll(index, objects);
    }

    @Override
    public synchronized void clear() {
        for (TARGET object : list()) tracked(object, false);
        list().clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized boolean remove(Object object) {
        boolean removedOne = list().remove(object);
        if (removedOne) tracked((TARGET) object, false);
        return removedOne;
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET object = list().remove(index);
        tracked(object, false);
        return object;
    }

    @Override
    public synchronized boolean removeAll(Collection<?> objects) {
        boolean changed = false;
        for (Object object : objects) changed |= remove(object);
        return changed;
    }

    @Override
    public synchronized boolean retainAll(Collection<?> objects) {
        List<TARGET> toRemove = new ArrayList<>();
        for (TARGET object : list()) if (!objects.contains(object)) toRemove.add(object);
        return removeAll(toRemove);
    }

    @Override
    public synchronized TARGET set(int index, TARGET object) {
        TARGET old = list().set(index, object);
        tracked(old, false);
        tracked(object, true);
        return old;
    }

    @Override
    public TARGET get(int index) {
        return list().get(index);
    }

    @Override
    public int size() {
        return list().size();
    }

    @Override
    public boolean isEmpty() {
        return list().isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return list().contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
        return list().containsAll(objects);
    }

    @Override
    public int indexOf(Object object) {
        return list().indexOf(object);
    }

    @Override
    public int lastIndexOf(Object object) {
        return list().lastIndexOf(object);
    }

    @Override
    public Iterator<TARGET> iterator() {
        return list().iterator();
    }

    @Override
    public ListIterator<TARGET> listIterator() {
        return list().listIterator();
    }

    @Override
    public ListIterator<TARGET> listIterator(int index) {
        return list().listIterator(index);
    }

    @Override
    public List<TARGET> subList(int fromIndex, int toIndex) {
        return list().subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return list().toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return list().toArray(array);
    }

    @Override
    public String toString() {
        return list().toString();
    }
}
