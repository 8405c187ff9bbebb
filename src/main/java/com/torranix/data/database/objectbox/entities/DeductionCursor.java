/*
 * Writes Deduction objects into the store, with the nested factory giving the library one cursor
 * per transaction. put first saves any related GradeRegistry or TipVisit that still needs storing.
 * It then sends the scalar fields and the gradeRegistry target id in two native collect calls.
 * Finally it copies the assigned id back onto the object and attaches the store to it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Deduction".
 */
public final class DeductionCursor extends Cursor<Deduction> {
    private final static Deduction_.DeductionIdGetter ID_GETTER = Deduction_.__ID_GETTER;

    /**
     * These are model property ids read from Deduction_; orderId, for example, resolves to 2. The
     * collect calls address columns by these ids, not by ordinal.
     */
    private final static int __ID_orderId = Deduction_.orderId.id;
    private final static int __ID_weight = Deduction_.weight.id;
    private final static int __ID_gradeId = Deduction_.gradeId.id;
    private final static int __ID_shouldUpdate = Deduction_.shouldUpdate.id;
    private final static int __ID_tipVisitId = Deduction_.tipVisitId.id;
    private final static int __ID_gradeRegistryId = Deduction_.gradeRegistryId.id;

    public DeductionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Deduction_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Deduction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Deduction entity) {
        ToOne<GradeRegistry> gradeRegistry = entity.gradeRegistry;
        // Runs before the field writes so that a new target gets its id first. The temporary
        // target cursor is closed in finally, even if the put fails.
        if (gradeRegistry != null && gradeRegistry.internalRequiresPutTarget()) {
            Cursor<GradeRegistry> targetCursor = getRelationTargetCursor(GradeRegistry.class);
            try {
                gradeRegistry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<TipVisit> tipVisit = entity.tipVisit;
        if (tipVisit != null && tipVisit.internalRequiresPutTarget()) {
            Cursor<TipVisit> targetCursor = getRelationTargetCursor(TipVisit.class);
            try {
                tipVisit.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // First part of the put (flag 1), with key 0. Three long slots carry orderId, gradeId and
        // tipVisitId, and two int slots carry weight and shouldUpdate as 1 or 0. Slots whose id is
        // 0 are unused.
        collect313311(
                cursor, 0L, 1,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderId, entity.getOrderId(),
                __ID_gradeId, entity.getGradeId(),
                __ID_tipVisitId, entity.getTipVisitId(),
                __ID_weight, entity.getWeight(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0
        );

        // The completing call (flag 2) passes the object's current id and returns the id the store
        // assigned. That returned id becomes both the object's id and the result of put.
        long __assignedId = collect313311(
                cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_gradeRegistryId, entity.gradeRegistry.getTargetId(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0
        );
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Stores the cursor's box store on the object, so the object carries the store it was put
     * through.
     */
    private void attachEntity(Deduction entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public static final class DeductionCursorFactory implements CursorFactory<Deduction> {
        @Override
        public Cursor<Deduction> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeductionCursor(tx, cursor, boxStore);
        }
    }
}
