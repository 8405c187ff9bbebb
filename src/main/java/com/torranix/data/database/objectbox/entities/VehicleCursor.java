/*
 * Writes a Vehicle, with 22 stored values besides the key, through four collect calls that
 * together form one put. The first call is flagged 1 and carries four strings. The next two are
 * flagged 0 and add the fifth string and the numeric values. The last call is flagged 2, passes
 * the entity's id and returns the key that put writes back. Each property id comes from Vehicle_
 * and is read once when the class loads.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;


public final class VehicleCursor extends Cursor<Vehicle> {

    private final static Vehicle_.VehicleIdGetter ID_GETTER = Vehicle_.__ID_GETTER;

    /**
     * Ids are taken from the metadata so that every call below names each slot by property id, not
     * by argument order.
     */
    private final static int __ID_vehicleId = Vehicle_.vehicleId.id;
    private final static int __ID_driverName = Vehicle_.driverName.id;
    private final static int __ID_regNumber = Vehicle_.regNumber.id;
    private final static int __ID_equipment = Vehicle_.equipment.id;
    private final static int __ID_trafficLight = Vehicle_.trafficLight.id;
    private final static int __ID_shiftDate = Vehicle_.shiftDate.id;
    private final static int __ID_startMileage = Vehicle_.startMileage.id;
    private final static int __ID_endMileage = Vehicle_.endMileage.id;
    private final static int __ID_binRoundId = Vehicle_.binRoundId.id;
    private final static int __ID_dsRoundId = Vehicle_.dsRoundId.id;
    private final static int __ID_roundName = Vehicle_.roundName.id;
    private final static int __ID_bufferCleared = Vehicle_.bufferCleared.id;
    private final static int __ID_illegalsChecked = Vehicle_.illegalsChecked.id;
    private final static int __ID_fuelDouble = Vehicle_.fuelDouble.id;
    private final static int __ID_adBlue = Vehicle_.adBlue.id;
    private final static int __ID_enableTipVisits = Vehicle_.enableTipVisits.id;
    private final static int __ID_vehicleType = Vehicle_.vehicleType.id;
    private final static int __ID_allowManualEntry = Vehicle_.allowManualEntry.id;
    private final static int __ID_shouldSyncOrders = Vehicle_.shouldSyncOrders.id;
    private final static int __ID_shouldSyncDailyUpdate = Vehicle_.shouldSyncDailyUpdate.id;
    private final static int __ID_shouldSyncIssues = Vehicle_.shouldSyncIssues.id;
    private final static int __ID_shouldUpdate = Vehicle_.shouldUpdate.id;


    @Override
    public long getId(Vehicle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Vehicle entity) {
        String driverName = entity.getDriverName();
        // A null string gets slot id 0 and is passed like an unused slot. The same check is made
        // for each of the five strings.
        int __id2 = driverName != null ? __ID_driverName : 0;

        String regNumber = entity.getRegNumber();
        int __id3 = regNumber != null ? __ID_regNumber : 0;

        String equipment = entity.getEquipment();
        int __id4 = equipment != null ? __ID_equipment : 0;

        String shiftDate = entity.getShiftDate();
        int __id6 = shiftDate != null ? __ID_shiftDate : 0;

        // flag 1: first part of a multi-part put
        collect400000(
                cursor, 0, 1,
                __id2, driverName, __id3, regNumber, __id4, equipment, __id6, shiftDate
        );

        // roundName is the fifth string and goes into the second call, because the first call's
        // four string slots are full.
        String roundName = entity.getRoundName();
        int __id10 = roundName != null ? __ID_roundName : 0;

        // Second part, flagged 0, continues the put begun above. It also passes 0 as the key, so
        // only the last call supplies the entity's id.
        collect313311(
                cursor, 0, 0,
                __id10, roundName,
                0, null,
                0, null,
                0, null,
                __ID_vehicleId, entity.getVehicleId(),
                __ID_startMileage, entity.getStartMileage(),
                __ID_endMileage, entity.getEndMileage(),
                __ID_trafficLight, entity.getTrafficLight(),
                __ID_vehicleType, entity.getVehicleType(),
                __ID_bufferCleared, entity.getBufferCleared() ? 1 : 0,
                0, 0f,
                __ID_fuelDouble, entity.getFuelDouble()
        );

        // Third part, also flagged 0. Booleans go in as 1 or 0 because the slots are numeric, and
        // the float slot is left at id 0 in both middle calls.
        collect313311(
                cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_binRoundId, entity.getBinRoundId(),
                __ID_dsRoundId, entity.getDsRoundId(),
                __ID_illegalsChecked, entity.getIllegalsChecked() ? 1 : 0,
                __ID_enableTipVisits, entity.getEnableTipVisits() ? 1 : 0,
                __ID_allowManualEntry, entity.getAllowManualEntry() ? 1 : 0,
                __ID_shouldSyncOrders, entity.getShouldSyncOrders() ? 1 : 0,
                0, 0f,
                __ID_adBlue, entity.getAdBlue()
        );

        // flag 2: completes the put and returns the assigned id
        long __assignedId = collect004000(
                cursor, entity.getId(), 2,
                __ID_shouldSyncDailyUpdate, entity.getShouldSyncDailyUpdate() ? 1 : 0,
                __ID_shouldSyncIssues, entity.getShouldSyncIssues() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0
        );
        // The calls carry 4, 8, 7 and 3 values, which adds up to the 22 properties, each sent
        // once. The returned key then replaces the entity's id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public VehicleCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, Vehicle_.__INSTANCE, boxStore);
    }

    /**
     * Builds a VehicleCursor for a given transaction and native handle. Unlike VehicleCheckCursor,
     * this cursor's put attaches no store to the entity.
     */
    public static final class VehicleCursorFactory implements CursorFactory<Vehicle> {
        @Override
        public Cursor<Vehicle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
