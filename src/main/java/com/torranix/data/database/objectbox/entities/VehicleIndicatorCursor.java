/*
 * Writes VehicleIndicator objects into an ObjectBox store inside a transaction. put first stores
 * the related Vehicle when its ToOne asks for that. It then sends the name, connection type, two
 * flags and vehicleId in one collect313311 call with flag 3, which starts and completes the object
 * at once, and writes the returned id back. Finally the entity is given the store reference so its
 * relation can be resolved later.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR CLASS FOR {@link com.torranix.data.database.objectbox.entities.VehicleIndicator}
 */
@SuppressWarnings("unused")
public final class VehicleIndicatorCursor extends Cursor<VehicleIndicator> {
    private final static VehicleIndicator_.VehicleIndicatorIdGetter ID_GETTER = VehicleIndicator_.__ID_GETTER;

    private final static int __ID_name = VehicleIndicator_.name.id;
    private final static int __ID_connectionType = VehicleIndicator_.connectionType.id;
    private final static int __ID_morningBufferCleared = VehicleIndicator_.morningBufferCleared.id;
    private final static int __ID_eveningIllegalsChecked = VehicleIndicator_.eveningIllegalsChecked.id;
    private final static int __ID_vehicleId = VehicleIndicator_.vehicleId.id;

    @Override
    public long getId(VehicleIndicator entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * ObjectBox "put": Put an object into its box and recursively put (insert) related entity objects.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(VehicleIndicator entity) {
        // The target is stored before this row so the Vehicle has an id before this object is
        // written. The target cursor is closed in finally even if that put throws.
        ToOne<Vehicle> vehicle = entity.vehicle;
        if (vehicle != null && vehicle.internalRequiresPutTarget()) {
            Cursor<Vehicle> vehicleXCursor = getRelationTargetCursor(Vehicle.class);
            try {
                vehicle.internalPutTarget(vehicleXCursor);
            } finally {
                vehicleXCursor.close();
            }
        }

        // A null name or connectionType goes out with id 0, so no value is stored for it.
        int __id2;
        String __value2;
        String name = entity.getName();
        if (name != null) {
            __value2 = name;
            __id2 = __ID_name;
        } else {
            __value2 = null;
            __id2 = 0;
        }

        int __id3;
        String __value3;
        String connectionType = entity.getConnectionType();
        if (connectionType != null) {
            __value3 = connectionType;
            __id3 = __ID_connectionType;
        } else {
            __value3 = null;
            __id3 = 0;
        }

        // name and connectionType fill two string slots. vehicleId takes the first long, and the
        // two booleans take the next two longs as 1 or 0, so a true morningBufferCleared is stored
        // as 1. The int, float and double slots stay empty with id 0.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3,
                __id2, __value2, __id3, __value3, 0, null,
                0, null, __ID_vehicleId, entity.getVehicleId(),
                __ID_morningBufferCleared, entity.getMorningBufferCleared() ? 1 : 0,
                __ID_eveningIllegalsChecked, entity.getEveningIllegalsChecked() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    public VehicleIndicatorCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleIndicator_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store reference so its vehicle ToOne can reach the store after this
     * put.
     */
    private void attachEntity(VehicleIndicator entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates {@link VehicleIndicatorCursor} instances.
     */
    static public final class Factory implements CursorFactory<VehicleIndicator> {
        @Override
        public Cursor<VehicleIndicator> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleIndicatorCursor(tx, cursor, boxStore);
        }
    }
}
