/*
 * Writes BinLift objects into the ObjectBox store through the native cursor. put first stores any
 * unsaved trailLocation or binLifts target through that entity's own cursor. It then streams the
 * row's values to native code in two collect calls, takes back the assigned ID and hands the
 * entity a store reference. Property IDs are cached from BinLift_, and CursorFactory is how
 * BinLift_ lets ObjectBox build this cursor for a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link BinLift}.
 */
public final class BinLiftCursor extends Cursor<BinLift> {
    /**
     * Shared IdGetter from BinLift_, so getId reads the same getId() accessor that the entity info
     * exposes.
     */
    private final static BinLift_.IdGetter ID_GETTER = BinLift_.__ID_GETTER;

    /**
     * Property IDs are cached from BinLift_ once at class load. Each collect call pairs one of
     * these keys with a value, so they must match the property IDs declared there.
     */
    private final static int __ID_weight = BinLift_.weight.id;
    private final static int __ID_weightString = BinLift_.weightString.id;
    private final static int __ID_shouldUpdate = BinLift_.shouldUpdate.id;
    private final static int __ID_index = BinLift_.index.id;
    private final static int __ID_labelIndex = BinLift_.labelIndex.id;
    private final static int __ID_binLiftsId = BinLift_.binLiftsId.id;
    private final static int __ID_transaction = BinLift_.transaction.id;
    private final static int __ID_timestamp = BinLift_.timestamp.id;
    private final static int __ID_locationId = BinLift_.locationId.id;
    private final static int __ID_trailLocationId = BinLift_.trailLocationId.id;

    @Override
    public long getId(BinLift entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(BinLift entity) {
        ToOne<TrailLocation> trailLocation = entity.trailLocation;
        // A ToOne needs its target put first when it holds a target object that still has to be
        // stored. Storing it here gives that object an ID before this row records the reference.
        if (trailLocation != null && trailLocation.internalRequiresPutTarget()) {
            Cursor<TrailLocation> targetCursor = getRelationTargetCursor(
                    TrailLocation.class);
            try {
                trailLocation.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation cursor is released even when putting the
                // target throws.
                targetCursor.close();
            }
        }
        ToOne<BinLifts> binLifts = entity.binLifts;
        if (binLifts != null && binLifts.internalRequiresPutTarget()) {
            Cursor<BinLifts> targetCursor = getRelationTargetCursor(
                    BinLifts.class);
            try {
                binLifts.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String weight = entity.getWeight();
        // A null string passes property ID 0, which makes native code skip that slot, so the
        // property is left unset instead of written.
        int __id1 = weight != null ? __ID_weight : 0;
        String weightString = entity.getWeightString();
        int __id2 = weightString != null ? __ID_weightString : 0;
        String timestamp = entity.getTimestamp();
        int __id9 = timestamp != null ? __ID_timestamp : 0;

        // 1 = first put of the object, 2 = object complete
        collect313311(cursor, 0, 1,
                __id1, weight, __id2, weightString, __id9, timestamp, 0, null,
                __ID_index, entity.getIndex(),
                __ID_locationId, entity.getLocationId(),
                __ID_binLiftsId, entity.getBinLiftsId(),
                __ID_labelIndex, entity.getLabelIndex(),
                __ID_transaction, entity.getTransaction(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0);
        // The first call carries the three strings, index, locationId and binLiftsId in long
        // slots, and labelIndex, transaction and shouldUpdate (as 1 or 0) in int slots. This
        // closing call passes the entity's ID: 0 makes ObjectBox assign a new one, and any other
        // value overwrites that row. Its one long slot holds trailLocationId, read from the
        // ToOne's target ID because the entity has no getter for it.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null, __ID_trailLocationId, entity.trailLocation.getTargetId(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writes the assigned ID back, so a later put of the same object updates instead of
        // inserting.
        entity.setId(__assignedId);

        // Gives the entity the store reference its relation fields use to resolve targets after
        // the put.
        attachEntity(entity);
        return __assignedId;
    }

    public BinLiftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BinLift_.__INSTANCE, boxStore);
    }

    private void attachEntity(BinLift entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Registered in BinLift_ as __CURSOR_FACTORY; ObjectBox calls it whenever a transaction needs
     * a BinLift cursor.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BinLift> {

        @Override
        public Cursor<BinLift> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BinLiftCursor(tx, cursor, boxStore);
        }

    }
}
