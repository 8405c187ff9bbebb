/*
 * Writes VehicleIssueLog objects into the ObjectBox store by turning each entity's fields into two
 * native collect calls, using property ids cached from VehicleIssueLog_. The nested Factory lets
 * the store build a cursor for a given transaction and native cursor handle. put returns the id
 * the record was stored under and also writes it back onto the entity.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for VehicleIssueLog.
 */
public final class VehicleIssueLogCursor extends Cursor<VehicleIssueLog> {
    /**
     * Delegates to the shared id getter from VehicleIssueLog_, which reads the id through the
     * entity's own getter.
     */
    @Override
    public long getId(VehicleIssueLog entity) {
        return ID_GETTER.getId(entity);
    }

    private static final VehicleIssueLog_.VehicleIssueLogIdGetter ID_GETTER = VehicleIssueLog_.__ID_GETTER;

    /**
     * Property ids are copied out of VehicleIssueLog_ into ints once at class load, so put can
     * hand them straight to the native calls.
     */
    private final static int __ID_checkName = VehicleIssueLog_.checkName.id;
    private final static int __ID_vehicleId = VehicleIssueLog_.vehicleId.id;
    private final static int __ID_regNumber = VehicleIssueLog_.regNumber.id;
    private final static int __ID_driverId = VehicleIssueLog_.driverId.id;
    private final static int __ID_driverName = VehicleIssueLog_.driverName.id;
    private final static int __ID_issueId = VehicleIssueLog_.issueId.id;
    private final static int __ID_issueName = VehicleIssueLog_.issueName.id;
    private final static int __ID_details = VehicleIssueLog_.details.id;
    private final static int __ID_status = VehicleIssueLog_.status.id;
    private final static int __ID_reportTimestamp = VehicleIssueLog_.reportTimestamp.id;
    private final static int __ID_resolveTimestamp = VehicleIssueLog_.resolveTimestamp.id;
    private final static int __ID_responsibility = VehicleIssueLog_.responsibility.id;

    public VehicleIssueLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleIssueLog_.__INSTANCE, boxStore);
    }

    @Override
    public long put(VehicleIssueLog entity) {
        String checkName = entity.getCheckName();
        // A null string gets slot id 0, which leaves that slot unused, so the property is left out
        // of the record instead of being written; each string below follows the same pattern.
        int __id1 = checkName != null ? __ID_checkName : 0;
        String regNumber = entity.getRegNumber();
        int __id2 = regNumber != null ? __ID_regNumber : 0;
        String driverName = entity.getDriverName();
        int __id3 = driverName != null ? __ID_driverName : 0;
        String issueName = entity.getIssueName();
        int __id4 = issueName != null ? __ID_issueName : 0;

        // The first four strings go in a call with flag 1, which starts the record without
        // finishing it; the call with flag 2 below adds the rest and completes it.
        collect400000(cursor, 0, 1,
                __id1, checkName, __id2, regNumber, __id3, driverName, __id4, issueName);

        String details = entity.getDetails();
        int __id5 = details != null ? __ID_details : 0;
        String reportTimestamp = entity.getReportTimestamp();
        int __id6 = reportTimestamp != null ? __ID_reportTimestamp : 0;
        String resolveTimestamp = entity.getResolveTimestamp();
        int __id7 = resolveTimestamp != null ? __ID_resolveTimestamp : 0;

        // Carries the last three strings, the three long properties and the two int ones; the
        // byte-array, third int, float and double slots are zeroed. The entity's current id is the
        // key, where 0 asks the store for a new one, and the call returns the id used.
        long id1 = collect313311(cursor, entity.getId(), 2,
                __id5, details, __id6, reportTimestamp, __id7, resolveTimestamp,
                0, null,
                __ID_vehicleId, entity.getVehicleId(), __ID_driverId, entity.getDriverId(),
                __ID_issueId, entity.getIssueId(), __ID_status, entity.getStatus(),
                __ID_responsibility, entity.getResponsibility(),
                0, 0, 0, 0.0F, 0, 0.0);

        // Writing the returned id back means a later put of the same object goes to the same
        // record instead of adding another.
        entity.setId(id1);

        return id1;
    }

    public static final class Factory implements CursorFactory<VehicleIssueLog> {
        @Override
        public Cursor<VehicleIssueLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleIssueLogCursor(tx, cursor, boxStore);
        }
    }
}
