/*
 * Writes IllegalLifts objects into the store: put sends three string fields, three numeric ids and
 * the shouldUpdate flag in a single native collect call and sets the returned id on the object.
 * getId and Factory give the store id access and new cursors, as for the other entity cursors
 * here.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IllegalLiftsCursor extends Cursor<IllegalLifts> {
    private final static IllegalLifts_.IllegalLiftsIdGetter ID_GETTER = IllegalLifts_.__ID_GETTER;

    private final static int __ID_driverId = IllegalLifts_.driverId.id;
    private final static int __ID_vehicleId = IllegalLifts_.vehicleId.id;
    private final static int __ID_binRoundId = IllegalLifts_.binRoundId.id;
    private final static int __ID_dateTime = IllegalLifts_.dateTime.id;
    /**
     * Resolves to 8, not 6, because IllegalLifts_ gives time property id 8; the cursor sends the
     * id, never the position.
     */
    private final static int __ID_time = IllegalLifts_.time.id;
    private final static int __ID_weightString = IllegalLifts_.weightString.id;
    private final static int __ID_shouldUpdate = IllegalLifts_.shouldUpdate.id;

    @Override
    public long getId(IllegalLifts entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IllegalLifts entity) {
        String dateTime = entity.getDateTime();
        // Only the strings are null-checked: a null one gets id 0 and is skipped, while the
        // numeric fields and the flag always go out with their real ids.
        int __id5 = dateTime != null ? __ID_dateTime : 0;
        String time = entity.getTime();
        int __id6 = time != null ? __ID_time : 0;
        String weightString = entity.getWeightString();
        int __id7 = weightString != null ? __ID_weightString : 0;

        // The flag travels as 1 or 0 in a numeric slot, so shouldUpdate true is stored as 1;
        // driverId, vehicleId and binRoundId fill the three slots before it.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id5, dateTime, __id6, time, __id7, weightString,
                0, null, __ID_driverId, entity.getDriverId(), __ID_vehicleId, entity.getVehicleId(), __ID_binRoundId, entity.getBinRoundId(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public IllegalLiftsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IllegalLifts_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<IllegalLifts> {
        @Override
        public Cursor<IllegalLifts> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IllegalLiftsCursor(tx, cursor, boxStore);
        }
    }
}
