/*
 * Saves Location objects in two chained native calls, first saving a pending OrderLocation
 * relation target so its id is known. put writes the timestamp, serverId, relation id and latitude
 * in the first call and longitude in the completing call, stores the returned id in mobileId, then
 * attaches the store to the object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class LocationCursor extends Cursor<Location> {
    private final static Location_.LocationIdGetter ID_GETTER = Location_.__ID_GETTER;

    private final static int __ID_timestamp = Location_.timestamp.id;
    private final static int __ID_serverId = Location_.serverId.id;
    private final static int __ID_orderLocationId = Location_.orderLocationId.id;
    private final static int __ID_latitude = Location_.latitude.id;
    private final static int __ID_longitude = Location_.longitude.id;

    @Override
    public long getId(Location entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public long put(Location entity) {
        ToOne<OrderLocation> orderLocation = entity.orderLocation;
        // When the related OrderLocation needs saving first, it is put through a cursor for that
        // entity so getTargetId below has an id to store.
        if (orderLocation != null && orderLocation.internalRequiresPutTarget()) {
            Cursor<OrderLocation> targetCursor = (Cursor<OrderLocation>) getRelationTargetCursor(OrderLocation.class);
            try {
                orderLocation.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if saving the target
                // throws.
                targetCursor.close();
            }
        }
        String timestamp = entity.getTimestamp();
        int __id1 = timestamp != null ? __ID_timestamp : 0;
        Long serverId = entity.getServerId();
        int __id2 = serverId != null ? __ID_serverId : 0;
        // Flag 1 opens the put without finishing it; serverId is unboxed only when __id2 is
        // nonzero, so a null serverId sends 0 instead of throwing, and latitude takes the one
        // double slot.
        collect313311(cursor, 0, 1, __id1, timestamp, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? serverId : 0, __ID_orderLocationId, entity.orderLocation.getTargetId(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, __ID_latitude, entity.getLatitude());
        // Flag 2 completes the put with the mobile id as key, carrying longitude in the double
        // slot the first call used up; its return value is the assigned id.
        long __assignedId = collect313311(cursor, entity.getMobileId(), 2,
                0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __ID_longitude, entity.getLongitude());
        entity.setMobileId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(Location entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public LocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Location_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<Location> {
        @Override
        public Cursor<Location> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocationCursor(tx, cursor, boxStore);
        }
    }
}
