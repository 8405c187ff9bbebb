// Stand-in for ObjectBox's io.objectbox.relation.ToOne (in-memory stand-in, written from the app's callers).
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.exception.DbDetachedException;
import io.objectbox.internal.EntityMeta;

import java.lang.reflect.Field;

/**
 * A link to one target object. Where the source entity has a field for the relation's id property
 * (e.g. {@code BinLift.binLiftsId}), that field is the target id, as in ObjectBox; otherwise the
 * id is kept here. The target is loaded lazily from the store of the attached source entity.
 */
public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private BoxStore boxStore;
    private Field targetIdField;
    private boolean targetIdFieldLooked;
    private long targetId;
    private TARGET target;
    private long resolvedTargetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** The target object, loaded from the store on first use after the target id changed. */
    public TARGET getTarget() {
        long id = getTargetId();
        if (target != null && resolvedTargetId == id) return target;
        if (id == 0) {
            target = null;
            resolvedTargetId = 0;
            return null;
        }
        target = store().boxFor(relationInfo.targetInfo.getEntityClass()).get(id);
        resolvedTargetId = id;
        return target;
    }

    public void setTarget(TARGET newTarget) {
        long id = newTarget == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(newTarget);
        setTargetId(id);
        target = newTarget;
        resolvedTargetId = id;
    }

    /** Sets the target and, if it has no id yet, puts it first so it gets one. */
    public void setAndPutTarget(TARGET newTarget) {
        if (newTarget != null && relationInfo.targetInfo.getIdGetter().getId(newTarget) == 0) {
            store().boxFor(relationInfo.targetInfo.getEntityClass()).put(newTarget);
        }
        setTarget(newTarget);
    }

    public long getTargetId() {
        Field field = targetIdField();
        if (field == null) return targetId;
        try {
            Object value = field.get(entity);
            return value == null ? 0 : ((Number) value).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setTargetId(long id) {
        targetId = id;
        Field field = targetIdField();
        if (field == null) return;
        try {
            field.set(entity, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when a target object is set that has not been put yet (no target id). */
    public boolean internalRequiresPutTarget() {
        return target != null && getTargetId() == 0;
    }

    /** Called by generated cursors: puts the pending target into the cursor's store. */
    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        if (boxStore == null) boxStore = targetCursor.getTx().getStore();
        setAndPutTarget(target);
    }

    /**
     * Stand-in only: the Box hands over its store when it attaches the source entity (ObjectBox reads
     * it from the entity's transformer-added {@code __boxStore} field, which not every entity here has).
     */
    public void internalSetBoxStore(BoxStore store) {
        this.boxStore = store;
    }

    private BoxStore store() {
        if (boxStore == null) {
            throw new DbDetachedException("Cannot resolve relation for detached objects, "
                    + "call box.attach(entity) beforehand.");
        }
        return boxStore;
    }

    private Field targetIdField() {
        if (!targetIdFieldLooked) {
            Property<?> idProperty = relationInfo.targetIdProperty;
            targetIdField = idProperty == null ? null
                    : EntityMeta.of(relationInfo.sourceInfo).field(idProperty.name);
            targetIdFieldLooked = true;
        }
        return targetIdField;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ToOne)) return false;
        ToOne<?> that = (ToOne<?>) other;
        return relationInfo == that.relationInfo && getTargetId() == that.getTargetId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getTargetId());
    }
}
