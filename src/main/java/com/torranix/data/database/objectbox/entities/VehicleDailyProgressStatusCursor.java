/*
 * Writes VehicleDailyProgressStatus objects into an ObjectBox store inside the transaction this
 * cursor belongs to. Property ids are copied once from VehicleDailyProgressStatus_ into static
 * fields. put spreads the id and seventeen property values over three collect313311 calls that
 * must run in this order on the same native cursor: flag 1 opens the object, flag 0 adds to it,
 * and flag 2 completes it and yields the id. A null wrapper value goes out with property id 0, so
 * its slot is skipped. The nested Factory is how the store builds this cursor for each
 * transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR CLASS FOR {@link com.torranix.data.database.objectbox.entities.VehicleDailyProgressStatus}
 */
@SuppressWarnings("unused")
public final class VehicleDailyProgressStatusCursor extends Cursor<VehicleDailyProgressStatus> {
    /**
     * Shared with VehicleDailyProgressStatus_; its getter returns entity.getId(), and getId below
     * delegates to it.
     */
    private final static VehicleDailyProgressStatus_.VehicleDailyProgressStatusIdGetter ID_GETTER = VehicleDailyProgressStatus_.__ID_GETTER;

    /**
     * Each constant holds the property id, not the ordinal, so __ID_trafficLight is 12 and
     * __ID_startMileage is 18. These ids tell collect313311 which column a slot belongs to.
     */
    private final static int __ID_checkedOut = VehicleDailyProgressStatus_.checkedOut.id;
    private final static int __ID_checkedIn = VehicleDailyProgressStatus_.checkedIn.id;
    private final static int __ID_vehicleId = VehicleDailyProgressStatus_.vehicleId.id;
    private final static int __ID_driverId = VehicleDailyProgressStatus_.driverId.id;
    private final static int __ID_shiftDate = VehicleDailyProgressStatus_.shiftDate.id;
    private final static int __ID_startMileage = VehicleDailyProgressStatus_.startMileage.id;
    private final static int __ID_endMileage = VehicleDailyProgressStatus_.endMileage.id;
    private final static int __ID_fuel = VehicleDailyProgressStatus_.fuel.id;
    private final static int __ID_adBlue = VehicleDailyProgressStatus_.adBlue.id;
    private final static int __ID_trafficLight = VehicleDailyProgressStatus_.trafficLight.id;
    private final static int __ID_enableTipVisits = VehicleDailyProgressStatus_.enableTipVisits.id;
    private final static int __ID_bufferCleared = VehicleDailyProgressStatus_.bufferCleared.id;
    private final static int __ID_illegalsChecked = VehicleDailyProgressStatus_.illegalsChecked.id;
    private final static int __ID_allowManualEntry = VehicleDailyProgressStatus_.allowManualEntry.id;
    private final static int __ID_equipment = VehicleDailyProgressStatus_.equipment.id;
    private final static int __ID_shouldUpdate = VehicleDailyProgressStatus_.shouldUpdate.id;
    private final static int __ID_reported = VehicleDailyProgressStatus_.reported.id;

    @Override
    public long getId(VehicleDailyProgressStatus entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * ObjectBox "put": Put an object into its box.
     */
    @Override
    public long put(VehicleDailyProgressStatus entity) {

        // A null shiftDate becomes id 0 with a null value, which makes collect313311 skip that
        // slot, so no value is stored for the property. The same pattern repeats for each nullable
        // property below.
        int __id5;
        String __value5;
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            __value5 = shiftDate;
            __id5 = __ID_shiftDate;
        } else {
            __value5 = null;
            __id5 = 0;
        }

        int __id16;
        String __value16;
        String equipment = entity.getEquipment();
        if (equipment != null) {
            __value16 = equipment;
            __id16 = __ID_equipment;
        } else {
            __value16 = null;
            __id16 = 0;
        }

        // Wrapper values are unboxed only when non-null. For a null driverId the pair becomes id 0
        // and value 0, so a 0 is not stored in its place.
        int __id4;
        long __value4;
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            __value4 = driverId;
            __id4 = __ID_driverId;
        } else {
            __value4 = 0;
            __id4 = 0;
        }
        int __id7;
        long __value7;
        Long startMileage = entity.getStartMileage();
        if (startMileage != null) {
            __value7 = startMileage;
            __id7 = __ID_startMileage;
        } else {
            __value7 = 0;
            __id7 = 0;
        }

        int __id11;
        int __value11;
        Integer trafficLight = entity.getTrafficLight();
        if (trafficLight != null) {
            __value11 = trafficLight;
            __id11 = __ID_trafficLight;
        } else {
            __value11 = 0;
            __id11 = 0;
        }
        int __id9;
        double __value9;
        Double fuel = entity.getFuel();
        if (fuel != null) {
            __value9 = fuel;
            __id9 = __ID_fuel;
        } else {
            __value9 = 0;
            __id9 = 0;
        }
        // Slots are grouped by type: three strings, one byte array, three longs, three ints, one
        // float and one double. Here shiftDate and equipment take the strings; vehicleId, driverId
        // and startMileage take the longs; trafficLight, checkedOut and checkedIn take the ints;
        // and fuel takes the double.
        collect313311(this.cursor, 0, 1,
                __id5, __value5, __id16, __value16, 0, null,
                0, null, __ID_vehicleId, entity.getVehicleId(),
                __id4, __value4, __id7, __value7, __id11, __value11,
                __ID_checkedOut, entity.getCheckedOut() ? 1 : 0, __ID_checkedIn, entity.getCheckedIn() ? 1 : 0,
                0, 0, __id9, __value9);

        // endMileage, enableTipVisits and bufferCleared go to the middle call's three long slots,
        // and illegalsChecked, allowManualEntry and shouldUpdate go to its int slots, because the
        // first call has already filled its slots of those types.
        int __id8;
        long __value8;
        Long endMileage = entity.getEndMileage();
        if (endMileage != null) {
            __value8 = endMileage;
            __id8 = __ID_endMileage;
        } else {
            __value8 = 0;
            __id8 = 0;
        }

        // The false assigned on null is only a placeholder; with id 0 the row gets no value, so an
        // unset flag is not turned into a stored false.
        int __id13;
        boolean __value13;
        Boolean enableTipVisits = entity.getEnableTipVisits();
        if (enableTipVisits != null) {
            __value13 = enableTipVisits;
            __id13 = __ID_enableTipVisits;
        } else {
            __value13 = false;
            __id13 = 0;
        }

        int __id14;
        boolean __value14;
        Boolean bufferCleared = entity.getBufferCleared();
        if (bufferCleared != null) {
            __value14 = bufferCleared;
            __id14 = __ID_bufferCleared;
        } else {
            __value14 = false;
            __id14 = 0;
        }

        int __id15;
        boolean __value15;
        Boolean illegalsChecked = entity.getIllegalsChecked();
        if (illegalsChecked != null) {
            __value15 = illegalsChecked;
            __id15 = __ID_illegalsChecked;
        } else {
            __value15 = false;
            __id15 = 0;
        }

        int __id17;
        boolean __value17;
        Boolean allowManualEntry = entity.getAllowManualEntry();
        if (allowManualEntry != null) {
            __value17 = allowManualEntry;
            __id17 = __ID_allowManualEntry;
        } else {
            __value17 = false;
            __id17 = 0;
        }

        int __id18;
        boolean __value18;
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            __value18 = shouldUpdate;
            __id18 = __ID_shouldUpdate;
        } else {
            __value18 = false;
            __id18 = 0;
        }

        // adBlue goes into the middle call's double slot because fuel used the first call's only
        // one.
        int __id10;
        double __value10;
        Double adBlue = entity.getAdBlue();
        if (adBlue != null) {
            __value10 = adBlue;
            __id10 = __ID_adBlue;
        } else {
            __value10 = 0;
            __id10 = 0;
        }
        // The middle call (flag 0) carries the remaining nullable values. Nullable Booleans are
        // sent as int 1 or 0 only when they are non-null.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id8, __value8, __id13, __value13 ? 1 : 0, __id14, __value14 ? 1 : 0,
                __id15, __value15 ? 1 : 0, __id17, __value17 ? 1 : 0, __id18, __value18 ? 1 : 0,
                0, 0, __id10, __value10);

        // This final call uses flag 2 to complete the object and passes the entity's own id. An id
        // of 0 asks the store for a new one; any other id replaces that row.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_reported, entity.getReported() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the returned id back onto the entity is what makes a second put of this object
        // land on the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Binds a transaction's native cursor handle to this entity's metadata; Factory.createCursor
     * calls it.
     */
    public VehicleDailyProgressStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleDailyProgressStatus_.__INSTANCE, boxStore);
    }

    /**
     * Creates {@link VehicleDailyProgressStatusCursor} instances.
     */
    static public final class Factory implements CursorFactory<VehicleDailyProgressStatus> {
        @Override
        public Cursor<VehicleDailyProgressStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleDailyProgressStatusCursor(tx, cursor, boxStore);
        }
    }
}
