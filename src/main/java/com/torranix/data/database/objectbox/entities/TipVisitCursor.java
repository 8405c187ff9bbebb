/*
 * Writes TipVisit objects into the ObjectBox store through the base Cursor's native collect calls,
 * using property IDs read once from TipVisit_. put first stores any pending ToOne targets through
 * cursors for their own types. It then streams the properties in five collect calls, opened by
 * PUT_FLAG_FIRST and closed by PUT_FLAG_COMPLETE. Finally it writes the returned ID into the
 * entity, attaches the store to it and applies its deductions ToMany. The nested factory is the
 * one TipVisit_ hands out for creating these cursors.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;


/**
 * Cursor implementation for "TipVisit".
 */
@SuppressWarnings("unused")
public final class TipVisitCursor extends Cursor<TipVisit> {
    /**
     * Shared ID reader from TipVisit_, so getId here reads the ID the same way the entity info
     * does.
     */
    private final static TipVisit_.TipVisitIdGetter ID_GETTER = TipVisit_.__ID_GETTER;

    /**
     * These are model property IDs, not ordinals. grossTimestamp has ordinal 10 but ID 27 in
     * TipVisit_, and 27 is what the collect calls receive.
     */
    private final static int __ID_orderId = TipVisit_.orderId.id;
    private final static int __ID_vehicleId = TipVisit_.vehicleId.id;
    private final static int __ID_driverId = TipVisit_.driverId.id;
    private final static int __ID_gross = TipVisit_.gross.id;
    private final static int __ID_tare = TipVisit_.tare.id;
    private final static int __ID_net = TipVisit_.net.id;
    private final static int __ID_paidWeight = TipVisit_.paidWeight.id;
    private final static int __ID_ticketNumber = TipVisit_.ticketNumber.id;
    private final static int __ID_timestamp = TipVisit_.timestamp.id;
    private final static int __ID_grossTimestamp = TipVisit_.grossTimestamp.id;
    private final static int __ID_tareTimestamp = TipVisit_.tareTimestamp.id;
    private final static int __ID_binRoundId = TipVisit_.binRoundId.id;
    private final static int __ID_shiftDate = TipVisit_.shiftDate.id;
    private final static int __ID_signature = TipVisit_.signature.id;
    private final static int __ID_signatureUrl = TipVisit_.signatureUrl.id;
    private final static int __ID_shouldUpdate = TipVisit_.shouldUpdate.id;
    private final static int __ID_shouldUpdateSignature = TipVisit_.shouldUpdateSignature.id;
    private final static int __ID_acceptedSignatureTerms = TipVisit_.acceptedSignatureTerms.id;
    private final static int __ID_tipSiteId = TipVisit_.tipSiteId.id;
    private final static int __ID_gradeId = TipVisit_.gradeId.id;
    private final static int __ID_isTruckTipVisit = TipVisit_.isTruckTipVisit.id;
    private final static int __ID_locationServerId = TipVisit_.locationServerId.id;
    private final static int __ID_locationId = TipVisit_.locationId.id;
    private final static int __ID_printName = TipVisit_.printName.id;
    private final static int __ID_trailLocationId = TipVisit_.trailLocationId.id;
    private final static int __ID_tipSiteRegistryId = TipVisit_.tipSiteRegistryId.id;
    private final static int __ID_gradeRegistryId = TipVisit_.gradeRegistryId.id;


    public TipVisitCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TipVisit_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TipVisit entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts pending relation targets first, then writes the entity's properties in several
     * native collect calls and returns the assigned ID.
     */
    @Override
    public final long put(TipVisit entity) {
        // Each ToOne whose target still needs storing is put first through a cursor for the target
        // type, so the ID that getTargetId() returns in the later collect calls is set. The
        // finally block closes that cursor even when the put throws.
        ToOne<TrailLocation> trailLocation = entity.trailLocation;
        if (trailLocation != null && trailLocation.internalRequiresPutTarget()) {
            Cursor<TrailLocation> targetCursor = getRelationTargetCursor(TrailLocation.class);
            try {
                trailLocation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<TipSiteRegistry> tipSiteRegistry = entity.tipSiteRegistry;
        if (tipSiteRegistry != null && tipSiteRegistry.internalRequiresPutTarget()) {
            Cursor<TipSiteRegistry> targetCursor = getRelationTargetCursor(TipSiteRegistry.class);
            try {
                tipSiteRegistry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<GradeRegistry> gradeRegistry = entity.gradeRegistry;
        if (gradeRegistry != null && gradeRegistry.internalRequiresPutTarget()) {
            Cursor<GradeRegistry> targetCursor = getRelationTargetCursor(GradeRegistry.class);
            try {
                gradeRegistry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A null value gets property ID 0 instead of its real ID. A zero ID marks an unused slot,
        // so null strings and a null signature are not written.
        String ticketNumber = entity.getTicketNumber();
        int __id9 = ticketNumber != null ? __ID_ticketNumber : 0;
        String timestamp = entity.getTimestamp();
        int __id10 = timestamp != null ? __ID_timestamp : 0;
        String grossTimestamp = entity.getGrossTimestamp();
        int __id27 = grossTimestamp != null ? __ID_grossTimestamp : 0;
        String tareTimestamp = entity.getTareTimestamp();
        int __id28 = tareTimestamp != null ? __ID_tareTimestamp : 0;
        byte[] signature = entity.getSignature();
        int __id13 = signature != null ? __ID_signature : 0;

        // collect430000 has four string slots and three byte-array slots, which here hold the four
        // strings and the signature. It passes key 0 because the entity's ID is only given in the
        // last call.
        collect430000(cursor, 0, PUT_FLAG_FIRST,
                __id9, ticketNumber, __id10, timestamp, __id27, grossTimestamp, __id28, tareTimestamp, __id13, signature, 0, null, 0, null);

        String shiftDate = entity.getShiftDate();
        int __id12 = shiftDate != null ? __ID_shiftDate : 0;
        String signatureUrl = entity.getSignatureUrl();
        int __id14 = signatureUrl != null ? __ID_signatureUrl : 0;
        String printName = entity.getPrintName();
        int __id24 = printName != null ? __ID_printName : 0;

        // Each collect313311 has three string slots, one byte-array slot, three long, three int,
        // one float and one double slot. The eleven long values therefore need four calls (3 + 3 +
        // 3 + 2).
        collect313311(cursor, 0, 0,
                __id12, shiftDate, __id14, signatureUrl, __id24, printName, 0, null,
                __ID_orderId, entity.getOrderId(), __ID_vehicleId, entity.getVehicleId(), __ID_driverId, entity.getDriverId(),
                __ID_gross, entity.getGross(), __ID_tare, entity.getTare(), __ID_net, entity.getNet(),
                0, 0, 0, 0);

        // Booleans are written into int slots as 1 for true and 0 for false.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_binRoundId, entity.getBinRoundId(), __ID_tipSiteId, entity.getTipSiteId(), __ID_gradeId, entity.getGradeId(),
                __ID_paidWeight, entity.getPaidWeight(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, __ID_shouldUpdateSignature, entity.getShouldUpdateSignature() ? 1 : 0,
                0, 0, 0, 0);
        // The trailLocation target ID read here is the one set by the relation put at the top of
        // the method.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_locationServerId, entity.getLocationServerId(), __ID_locationId, entity.getLocationId(), __ID_trailLocationId, entity.trailLocation.getTargetId(),
                __ID_acceptedSignatureTerms, entity.getAcceptedSignatureTerms() ? 1 : 0, __ID_isTruckTipVisit, entity.isTruckTipVisit() ? 1 : 0, 0, 0,
                0, 0, 0, 0);
        // Only this final call passes the entity's own ID and PUT_FLAG_COMPLETE. The native side
        // returns the ID the object was stored under, which is newly assigned when the entity's ID
        // was 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_tipSiteRegistryId, entity.tipSiteRegistry.getTargetId(), __ID_gradeRegistryId, entity.gradeRegistry.getTargetId(),
                0, 0,
                0, 0, 0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Writing the ID back makes a later put of the same object update this record instead of
        // adding another.
        entity.setId(__assignedId);
        // Stores the cursor's BoxStore in the entity's __boxStore field.
        attachEntity(entity);

        // Runs after the ID is known, so the base Cursor can link the deductions list to this
        // stored TipVisit.
        checkApplyToManyToDb(entity.deductions, Deduction.class);

        return __assignedId;
    }

    private void attachEntity(TipVisit entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds a TipVisitCursor over a native cursor handle inside the given transaction.
     */
    public static final class TipVisitCursorFactory implements CursorFactory<TipVisit> {
        @Override
        public Cursor<TipVisit> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TipVisitCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
