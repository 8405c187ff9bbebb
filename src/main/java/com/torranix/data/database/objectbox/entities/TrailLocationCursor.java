/*
 * Writes TrailLocation objects into the ObjectBox store using property IDs taken from
 * TrailLocation_. put sends the fields in two collect313311 calls: the first opens with
 * PUT_FLAG_FIRST, and the second carries the entity's ID and closes with PUT_FLAG_COMPLETE. It
 * then writes the returned ID into the entity. Unlike TipVisitCursor, it has no relation targets
 * to store first.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;


/**
 * Cursor implementation for "TrailLocation".
 */
@SuppressWarnings("unused")
public final class TrailLocationCursor extends Cursor<TrailLocation> {
    private final static TrailLocation_.TrailLocationIdGetter ID_GETTER = TrailLocation_.__ID_GETTER;

    private final static int __ID_vehicleId = TrailLocation_.vehicleId.id;
    private final static int __ID_driverId = TrailLocation_.driverId.id;
    private final static int __ID_binRoundId = TrailLocation_.binRoundId.id;
    private final static int __ID_shiftDate = TrailLocation_.shiftDate.id;
    private final static int __ID_timestamp = TrailLocation_.timestamp.id;
    private final static int __ID_latitude = TrailLocation_.latitude.id;
    private final static int __ID_longitude = TrailLocation_.longitude.id;
    private final static int __ID_shouldUpdate = TrailLocation_.shouldUpdate.id;
    private final static int __ID_serverId = TrailLocation_.serverId.id;


    public TrailLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrailLocation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TrailLocation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties in two native collect calls and returns the assigned ID.
     */
    @Override
    public final long put(TrailLocation entity) {
        // Null strings get property ID 0, which leaves the slot unused, so they are not written.
        String shiftDate = entity.getShiftDate();
        int __id5 = shiftDate != null ? __ID_shiftDate : 0;
        String timestamp = entity.getTimestamp();
        int __id6 = timestamp != null ? __ID_timestamp : 0;
        // Each call has one double slot, so latitude goes here and longitude goes in the second
        // call. The four long values (vehicleId, driverId, binRoundId, serverId) also need two
        // calls at three per call, and shouldUpdate goes into an int slot as 1 or 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id5, shiftDate, __id6, timestamp, 0, null, 0, null,
                __ID_vehicleId, entity.getVehicleId(), __ID_driverId, entity.getDriverId(), __ID_binRoundId, entity.getBinRoundId(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, 0, 0, 0, 0,
                0, 0, __ID_latitude, entity.getLatitude());
        // The returned ID is newly assigned when the entity's ID was 0; otherwise it is the ID
        // passed in.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_serverId, entity.getServerId(), 0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0,
                0, 0, __ID_longitude, entity.getLongitude());
        // Writing it back lets a later put of the same object update this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * TrailLocation_ exposes an instance of this factory for creating TrailLocationCursor objects.
     */
    public static final class TrailLocationCursorFactory implements CursorFactory<TrailLocation> {
        @Override
        public Cursor<TrailLocation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrailLocationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
