/*
 * Writes FakeLift objects into the store inside a transaction. put first saves any pending
 * trailLocation and fakeLifts targets. It then sends the scalar fields in two native calls keyed
 * by property ids cached from FakeLift_, writes the id the store returns back into the entity, and
 * links the entity to the store. FakeLift_ creates cursors of this type through the nested
 * factory.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FakeLiftCursor extends Cursor<FakeLift> {
    private static final FakeLift_.FakeLiftIdGetter ID_GETTER = FakeLift_.__ID_GETTER;

    /**
     * Property ids are copied from FakeLift_ once, at class load, and must match the ids declared
     * there; for example __ID_index is 2 and __ID_timestamp is 3.
     */
    private final static int __ID_index = FakeLift_.index.id;
    private final static int __ID_timestamp = FakeLift_.timestamp.id;
    private final static int __ID_orderId = FakeLift_.orderId.id;
    private final static int __ID_doubleLift = FakeLift_.doubleLift.id;
    private final static int __ID_hasDoubleLift = FakeLift_.hasDoubleLift.id;
    private final static int __ID_hasParentLift = FakeLift_.hasParentLift.id;
    private final static int __ID_canEdit = FakeLift_.canEdit.id;
    private final static int __ID_side = FakeLift_.side.id;
    private final static int __ID_shouldUpdate = FakeLift_.shouldUpdate.id;
    private final static int __ID_hasSide = FakeLift_.hasSide.id;
    private final static int __ID_locationId = FakeLift_.locationId.id;
    private final static int __ID_fakeLiftsId = FakeLift_.fakeLiftsId.id;
    private final static int __ID_trailLocationId = FakeLift_.trailLocationId.id;

    @Override
    public long getId(FakeLift entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FakeLift entity) {
        // A ToOne whose target is new or changed must be put first, so that its target id exists
        // before the trailLocationId column is written in the second call below. The target cursor
        // is closed in finally even if that put throws.
        ToOne<TrailLocation> trailLocation = entity.trailLocation;
        if (trailLocation != null && trailLocation.internalRequiresPutTarget()) {
            Cursor<TrailLocation> targetCursor = getRelationTargetCursor(TrailLocation.class);
            try {
                trailLocation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the fakeLifts relation, although its column is written from getFakeLiftsId
        // in the first call rather than from the ToOne.
        ToOne<FakeLifts> fakeLifts = entity.fakeLifts;
        if (fakeLifts != null && fakeLifts.internalRequiresPutTarget()) {
            Cursor<FakeLifts> targetCursor = getRelationTargetCursor(FakeLifts.class);
            try {
                fakeLifts.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String timestamp = entity.getTimestamp();
        // A null timestamp gets property id 0, which leaves that string slot unwritten, the same
        // way the unused slots below pass 0 and null. Booleans in both calls are sent as 1 or 0.
        int __id2 = timestamp != null ? __ID_timestamp : 0;
        // The first call stages part of the properties, the second completes the put and assigns the id.
        Cursor.collect313311(
                cursor, 0, 1,
                __id2, timestamp,
                0, null,
                0, null,
                0, null,
                __ID_orderId, entity.getOrderId(),
                __ID_locationId, entity.getLocationId(),
                __ID_fakeLiftsId, entity.getFakeLiftsId(),
                __ID_index, entity.getIndex(),
                __ID_side, entity.getSide(),
                __ID_doubleLift, entity.getDoubleLift() ? 1 : 0,
                0, 0,
                0, 0);
        long __assignedId = Cursor.collect313311(
                cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_trailLocationId, entity.trailLocation.getTargetId(),
                __ID_hasDoubleLift, entity.getHasDoubleLift() ? 1 : 0,
                __ID_hasParentLift, entity.getHasParentLift() ? 1 : 0,
                __ID_canEdit, entity.getCanEdit() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                __ID_hasSide, entity.getHasSide() ? 1 : 0,
                0, 0,
                0, 0);
        // The returned id is stored on the entity so that callers holding this object see the key
        // the store used.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    public FakeLiftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FakeLift_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store reference its relation fields need to load their targets later.
     */
    private void attachEntity(FakeLift entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public static final class FakeLiftCursorFactory implements CursorFactory<FakeLift> {
        @Override
        public Cursor<FakeLift> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new FakeLiftCursor(tx, cursorHandle, boxStore);
        }
    }
}
