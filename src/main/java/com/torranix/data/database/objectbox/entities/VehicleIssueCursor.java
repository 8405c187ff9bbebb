/*
 * Writes VehicleIssue objects into an ObjectBox store inside a transaction. put first stores the
 * linked VehicleCheckRegistry when its ToOne asks for that, then sends the values in three calls
 * on the same native cursor. collect400000 with flag 1 opens the object with four strings,
 * collect313311 with flag 0 adds the check name, ids and status values, and collect313311 with
 * flag 2 adds the rest, completes the object and returns its id. The id is written back, and the
 * entity is given the store reference for later relation access.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR CLASS FOR {@link com.torranix.data.database.objectbox.entities.VehicleIssue}
 */
@SuppressWarnings("unused")
public final class VehicleIssueCursor extends Cursor<VehicleIssue> {
    private final static VehicleIssue_.VehicleIssueIdGetter ID_GETTER = VehicleIssue_.__ID_GETTER;

    /**
     * Property ids copied from VehicleIssue_; each one names the column a slot is written to.
     */
    private final static int __ID_issueId = VehicleIssue_.issueId.id;
    private final static int __ID_issueName = VehicleIssue_.issueName.id;
    private final static int __ID_responsibility = VehicleIssue_.responsibility.id;
    private final static int __ID_vehicleId = VehicleIssue_.vehicleId.id;
    private final static int __ID_driverId = VehicleIssue_.driverId.id;
    private final static int __ID_details = VehicleIssue_.details.id;
    private final static int __ID_reportTimestamp = VehicleIssue_.reportTimestamp.id;
    private final static int __ID_resolveTimestamp = VehicleIssue_.resolveTimestamp.id;
    private final static int __ID_status = VehicleIssue_.status.id;
    private final static int __ID_shouldUpdate = VehicleIssue_.shouldUpdate.id;
    private final static int __ID_editEnabled = VehicleIssue_.editEnabled.id;
    private final static int __ID_checkId = VehicleIssue_.checkId.id;
    private final static int __ID_checkName = VehicleIssue_.checkName.id;
    private final static int __ID_currentlyResolved = VehicleIssue_.currentlyResolved.id;
    private final static int __ID_vehicleCheckRegistryId = VehicleIssue_.vehicleCheckRegistryId.id;

    @Override
    public long getId(VehicleIssue entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * ObjectBox "put": Put an object into its box and recursively put (insert) related entity objects.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(VehicleIssue entity) {
        // The registry is stored first so that the target id read in the final call is already
        // set. Its cursor is closed in finally even if that put throws.
        ToOne<VehicleCheckRegistry> vehicleCheckRegistry = entity.vehicleCheckRegistry;
        if (vehicleCheckRegistry != null && vehicleCheckRegistry.internalRequiresPutTarget()) {
            Cursor<VehicleCheckRegistry> vehicleCheckRegistryXCursor = getRelationTargetCursor(VehicleCheckRegistry.class);
            try {
                vehicleCheckRegistry.internalPutTarget(vehicleCheckRegistryXCursor);
            } finally {
                vehicleCheckRegistryXCursor.close();
            }
        }

        // A null string goes out with id 0, so that slot is skipped; a null details, for example,
        // stores no value at all.
        int __id6;
        String __value6;
        String issueName = entity.getIssueName();
        if (issueName != null) {
            __value6 = issueName;
            __id6 = __ID_issueName;
        } else {
            __value6 = null;
            __id6 = 0;
        }

        int __id8;
        String __value8;
        String details = entity.getDetails();
        if (details != null) {
            __value8 = details;
            __id8 = __ID_details;
        } else {
            __value8 = null;
            __id8 = 0;
        }

        int __id9;
        String __value9;
        String reportTimestamp = entity.getReportTimestamp();
        if (reportTimestamp != null) {
            __value9 = reportTimestamp;
            __id9 = __ID_reportTimestamp;
        } else {
            __value9 = null;
            __id9 = 0;
        }

        int __id10;
        String __value10;
        String resolveTimestamp = entity.getResolveTimestamp();
        if (resolveTimestamp != null) {
            __value10 = resolveTimestamp;
            __id10 = __ID_resolveTimestamp;
        } else {
            __value10 = null;
            __id10 = 0;
        }
        // collect400000 has four string slots and no others, which takes issueName, details,
        // reportTimestamp and resolveTimestamp in one go; flag 1 begins the object.
        collect400000(this.cursor, 0, 1,
                __id6, __value6, __id8, __value8, __id9, __value9, __id10, __value10);

        // checkName has to wait for the next call because the first call has already used all four
        // string slots.
        int __id4;
        String __value4;
        String checkName = entity.getCheckName();
        if (checkName != null) {
            __value4 = checkName;
            __id4 = __ID_checkName;
        } else {
            __value4 = null;
            __id4 = 0;
        }
        // checkName takes the first string slot. issueId, vehicleId and driverId take the three
        // longs, and responsibility, status and shouldUpdate take the three ints. The float and
        // double slots stay empty with id 0.
        collect313311(this.cursor, 0, 0,
                __id4, __value4, 0, null, 0, null, 0, null, __ID_issueId, entity.getIssueId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_driverId, entity.getDriverId(),
                __ID_responsibility, entity.getResponsibility(),
                __ID_status, entity.getStatus(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0.0d);

        // The relation id is read from the ToOne's target id, so it reflects the registry stored
        // above. checkId and that id fill two longs, editEnabled fills the third as 1 or 0, and
        // currentlyResolved fills the first int.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_checkId, entity.getCheckId(),
                __ID_vehicleCheckRegistryId, entity.vehicleCheckRegistry.getTargetId(),
                __ID_editEnabled, entity.getEditEnabled() ? 1 : 0,
                __ID_currentlyResolved, entity.getCurrentlyResolved() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0.0d);
        // Writing the id back makes a later put of the same object reach this row.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    public VehicleIssueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleIssue_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store reference so its vehicleCheckRegistry ToOne can reach the store
     * after this put.
     */
    private void attachEntity(VehicleIssue entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates {@link VehicleIssueCursor} instances.
     */
    static public final class Factory implements CursorFactory<VehicleIssue> {
        @Override
        public Cursor<VehicleIssue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleIssueCursor(tx, cursor, boxStore);
        }
    }
}
