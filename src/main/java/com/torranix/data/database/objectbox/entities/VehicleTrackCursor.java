/*
 * Writes VehicleTrack objects to ObjectBox. put sends the nullable shiftDate and the driver,
 * vehicle and bin-round ids in a first collect call, then dsRoundId in a second call that commits
 * the record and returns its id. Property ids come from VehicleTrack_, and the nested factory
 * creates cursors.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;


public final class VehicleTrackCursor extends Cursor<VehicleTrack> {
    private static final VehicleTrack_.VehicleTrackIdGetter ID_GETTER = VehicleTrack_.__ID_GETTER;

    /**
     * Model property ids used by put; a 0 passed in their place means the slot is empty.
     */
    private static final int __ID_shiftDate = VehicleTrack_.shiftDate.id;
    private static final int __ID_driverId = VehicleTrack_.driverId.id;
    private static final int __ID_vehicleId = VehicleTrack_.vehicleId.id;
    private static final int __ID_binRoundId = VehicleTrack_.binRoundId.id;
    private static final int __ID_dsRoundId = VehicleTrack_.dsRoundId.id;


    @Override
    public long getId(VehicleTrack entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehicleTrack entity) {
        String shiftDate = entity.getShiftDate();
        // A null shiftDate becomes property id 0, so no value is written for it.
        int __id5 = shiftDate != null ? __ID_shiftDate : 0;

        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id5, shiftDate, 0, null, 0, null, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_binRoundId, entity.getBinRoundId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // collect004000 offers four long slots; only dsRoundId fills one. The returned id is
        // written back so a later put updates the same record.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_dsRoundId, entity.getDsRoundId(),
                0, 0,
                0, 0,
                0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    public VehicleTrackCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleTrack_.__INSTANCE, boxStore);

    }

    public static final class VehicleTrackCursorFactory implements CursorFactory<VehicleTrack> {
        @Override
        public Cursor<VehicleTrack> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleTrackCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
