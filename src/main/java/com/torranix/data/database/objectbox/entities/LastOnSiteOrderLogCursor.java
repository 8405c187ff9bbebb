/*
 * Writes LastOnSiteOrderLog objects: put sends shiftDate, the three numeric ids and the
 * shouldCancel flag in a single native collect call, then copies the returned id onto the object.
 * getId and Factory let the store read ids and create this cursor.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LastOnSiteOrderLogCursor extends Cursor<LastOnSiteOrderLog> {
    private final static LastOnSiteOrderLog_.LastOnSiteOrderLogIdGetter ID_GETTER = LastOnSiteOrderLog_.__ID_GETTER;

    private final static int __ID_orderId = LastOnSiteOrderLog_.orderId.id;
    private final static int __ID_shouldCancel = LastOnSiteOrderLog_.shouldCancel.id;
    private final static int __ID_driverId = LastOnSiteOrderLog_.driverId.id;
    private final static int __ID_vehicleId = LastOnSiteOrderLog_.vehicleId.id;
    private final static int __ID_shiftDate = LastOnSiteOrderLog_.shiftDate.id;

    @Override
    public long getId(LastOnSiteOrderLog entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LastOnSiteOrderLog entity) {
        String shiftDate = entity.getShiftDate();
        // A null shiftDate is sent with id 0, so the native call skips it and nothing is written
        // for the field.
        int __id6 = shiftDate != null ? __ID_shiftDate : 0;

        // orderId, driverId and vehicleId take the three numeric slots in that order and
        // shouldCancel follows as 1 or 0; flag 3 makes this the first and final call of the put.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id6, shiftDate,
                0, null, 0, null,
                0, null, __ID_orderId, entity.getOrderId(), __ID_driverId, entity.getDriverId(), __ID_vehicleId, entity.getVehicleId(), __ID_shouldCancel, entity.getShouldCancel() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public LastOnSiteOrderLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LastOnSiteOrderLog_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<LastOnSiteOrderLog> {
        @Override
        public Cursor<LastOnSiteOrderLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LastOnSiteOrderLogCursor(tx, cursor, boxStore);
        }
    }
}
