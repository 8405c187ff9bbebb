/*
 * Writes BinMasterRoundOrder objects into ObjectBox. put first stores an unsaved service target
 * through its own cursor. It then feeds the string properties four at a time through
 * collect400000, and the IDs, counts, booleans and coordinates through collect313311. Every call
 * but the last only adds values to the pending row; the last passes the entity's ID, completes the
 * row and returns its ID. put writes that ID back to the entity and attaches the store. Property
 * IDs are cached from BinMasterRoundOrder_, and CursorFactory builds one cursor per transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link BinMasterRoundOrder}.
 */
public final class BinMasterRoundOrderCursor extends Cursor<BinMasterRoundOrder> {
    /**
     * ID getter shared with BinMasterRoundOrder_; getId delegates to it.
     */
    private final static BinMasterRoundOrder_.BinMasterRoundOrderIdGetter ID_GETTER = BinMasterRoundOrder_.__ID_GETTER;

    /**
     * Property IDs are read once from BinMasterRoundOrder_ at class load. Each is the key paired
     * with a value in the collect calls below, so they must stay in step with that class.
     */
    private final static int __ID_regNumber = BinMasterRoundOrder_.regNumber.id;
    private final static int __ID_prefTime = BinMasterRoundOrder_.prefTime.id;
    private final static int __ID_prefTimeTo = BinMasterRoundOrder_.prefTimeTo.id;
    private final static int __ID_count = BinMasterRoundOrder_.count.id;
    private final static int __ID_note = BinMasterRoundOrder_.note.id;
    private final static int __ID_quantity = BinMasterRoundOrder_.quantity.id;
    private final static int __ID_address1 = BinMasterRoundOrder_.address1.id;
    private final static int __ID_address2 = BinMasterRoundOrder_.address2.id;
    private final static int __ID_address3 = BinMasterRoundOrder_.address3.id;
    private final static int __ID_postCode = BinMasterRoundOrder_.postCode.id;
    private final static int __ID_cityName = BinMasterRoundOrder_.cityName.id;
    private final static int __ID_serviceId = BinMasterRoundOrder_.serviceId.id;
    private final static int __ID_orderHistoryId = BinMasterRoundOrder_.orderHistoryId.id;
    private final static int __ID_gradeId = BinMasterRoundOrder_.gradeId.id;
    private final static int __ID_gradeClassId = BinMasterRoundOrder_.gradeClassId.id;
    private final static int __ID_gradeClass = BinMasterRoundOrder_.gradeClass.id;
    private final static int __ID_grade = BinMasterRoundOrder_.grade.id;
    private final static int __ID_container = BinMasterRoundOrder_.container.id;
    private final static int __ID_containerSizeId = BinMasterRoundOrder_.containerSizeId.id;
    private final static int __ID_customerAddressId = BinMasterRoundOrder_.customerAddressId.id;
    private final static int __ID_name = BinMasterRoundOrder_.name.id;
    private final static int __ID_fullAddress = BinMasterRoundOrder_.fullAddress.id;
    private final static int __ID_shortCustomerAddressId = BinMasterRoundOrder_.shortCustomerAddressId.id;
    private final static int __ID_latitude = BinMasterRoundOrder_.latitude.id;
    private final static int __ID_longitude = BinMasterRoundOrder_.longitude.id;
    private final static int __ID_period = BinMasterRoundOrder_.period.id;
    private final static int __ID_endDate = BinMasterRoundOrder_.endDate.id;
    private final static int __ID_startDate = BinMasterRoundOrder_.startDate.id;
    private final static int __ID_isOnStop = BinMasterRoundOrder_.isOnStop.id;
    private final static int __ID_siteIsOnStop = BinMasterRoundOrder_.siteIsOnStop.id;
    private final static int __ID_depotAddress = BinMasterRoundOrder_.depotAddress.id;
    private final static int __ID_sort = BinMasterRoundOrder_.sort.id;
    private final static int __ID_vehicleId = BinMasterRoundOrder_.vehicleId.id;
    private final static int __ID_binRoundId = BinMasterRoundOrder_.binRoundId.id;
    private final static int __ID_index = BinMasterRoundOrder_.index.id;
    private final static int __ID_shiftDate = BinMasterRoundOrder_.shiftDate.id;
    private final static int __ID_shouldUpdate = BinMasterRoundOrder_.shouldUpdate.id;
    private final static int __ID_forceUpdate = BinMasterRoundOrder_.forceUpdate.id;
    private final static int __ID_alreadyUpdated = BinMasterRoundOrder_.alreadyUpdated.id;

    @Override
    public long getId(BinMasterRoundOrder entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(BinMasterRoundOrder entity) {
        ToOne<ServiceRegistry> service = entity.service;
        // The service target is put first when the ToOne holds an object still needing storage, so
        // the referenced ServiceRegistry row exists. The serviceId column itself is written later
        // from getServiceId().
        if (service != null && service.internalRequiresPutTarget()) {
            Cursor<ServiceRegistry> targetCursor = getRelationTargetCursor(
                    ServiceRegistry.class);
            try {
                service.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation cursor is released even if putting the service
                // throws.
                targetCursor.close();
            }
        }
        String regNumber = entity.getRegNumber();
        // A null string maps to property ID 0, so native code skips the slot. Every string below
        // follows this pattern.
        int __id2 = regNumber != null ? __ID_regNumber : 0;
        String prefTime = entity.getPrefTime();
        int __id3 = prefTime != null ? __ID_prefTime : 0;
        String prefTimeTo = entity.getPrefTimeTo();
        int __id4 = prefTimeTo != null ? __ID_prefTimeTo : 0;
        String note = entity.getNote();
        int __id5 = note != null ? __ID_note : 0;

        // 1 = first put of the object, 0 = intermediate, 2 = object complete
        collect400000(cursor, 0, 1,
                __id2, regNumber, __id3, prefTime, __id4, prefTimeTo, __id5, note);

        // collect400000 takes at most four strings. The nineteen string properties therefore need
        // four such calls plus the three string slots of the first collect313311.
        String address1 = entity.getAddress1();
        int __id6 = address1 != null ? __ID_address1 : 0;
        String address2 = entity.getAddress2();
        int __id7 = address2 != null ? __ID_address2 : 0;
        String address3 = entity.getAddress3();
        int __id8 = address3 != null ? __ID_address3 : 0;
        String postCode = entity.getPostCode();
        int __id9 = postCode != null ? __ID_postCode : 0;

        // Flag 0 continues the row begun by the first call; no ID is passed until the closing
        // call.
        collect400000(cursor, 0, 0,
                __id6, address1, __id7, address2, __id8, address3, __id9, postCode);
        String cityName = entity.getCityName();
        int __id10 = cityName != null ? __ID_cityName : 0;
        String gradeClass = entity.getGradeClass();
        int __id12 = gradeClass != null ? __ID_gradeClass : 0;
        String grade = entity.getGrade();
        int __id13 = grade != null ? __ID_grade : 0;
        String container = entity.getContainer();
        int __id14 = container != null ? __ID_container : 0;

        collect400000(cursor, 0, 0,
                __id10, cityName, __id12, gradeClass, __id13, grade, __id14, container);
        String name = entity.getName();
        int __id15 = name != null ? __ID_name : 0;
        String fullAddress = entity.getFullAddress();
        int __id16 = fullAddress != null ? __ID_fullAddress : 0;
        String period = entity.getPeriod();
        int __id17 = period != null ? __ID_period : 0;
        String endDate = entity.getEndDate();
        int __id18 = endDate != null ? __ID_endDate : 0;

        collect400000(cursor, 0, 0,
                __id15, name, __id16, fullAddress, __id17, period, __id18, endDate);
        // The last three strings go into collect313311's string slots. Its byte-array slot stays
        // empty with ID 0.
        String startDate = entity.getStartDate();
        int __id19 = startDate != null ? __ID_startDate : 0;
        String depotAddress = entity.getDepotAddress();
        int __id20 = depotAddress != null ? __ID_depotAddress : 0;
        String shiftDate = entity.getShiftDate();
        int __id21 = shiftDate != null ? __ID_shiftDate : 0;

        // orderHistoryId, gradeId and gradeClassId fill the long slots, and count, quantity and
        // sort fill the int slots. The float slot is unused and latitude goes in the double slot.
        collect313311(cursor, 0, 0,
                __id19, startDate, __id20, depotAddress, __id21, shiftDate, 0, null,
                __ID_orderHistoryId, entity.getOrderHistoryId(),
                __ID_gradeId, entity.getGradeId(), __ID_gradeClassId, entity.getGradeClassId(),
                __ID_count, entity.getCount(), __ID_quantity, entity.getQuantity(),
                __ID_sort, entity.getSort(), 0, 0, __ID_latitude, entity.getLatitude());
        // No strings here. containerSizeId, customerAddressId and shortCustomerAddressId fill the
        // long slots, and index plus the two on-stop booleans (as 1 or 0) fill the int slots.
        // longitude uses the double slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_containerSizeId, entity.getContainerSizeId(),
                __ID_customerAddressId, entity.getCustomerAddressId(),
                __ID_shortCustomerAddressId, entity.getShortCustomerAddressId(),
                __ID_index, entity.getIndex(),
                __ID_isOnStop, entity.isOnStop() ? 1 : 0,
                __ID_siteIsOnStop, entity.getSiteIsOnStop() ? 1 : 0, 0, 0, __ID_longitude, entity.getLongitude());
        // The closing call with the entity's ID; 0 asks the store to assign a new ID. vehicleId,
        // binRoundId and serviceId fill the long slots, and the three update flags go as 1 or 0.
        // It must stay last, since this is the call that completes the row and returns its ID.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_vehicleId, entity.getVehicleId(), __ID_binRoundId, entity.getBinRoundId(), __ID_serviceId, entity.getServiceId(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                __ID_forceUpdate, entity.getForceUpdate() ? 1 : 0,
                __ID_alreadyUpdated, entity.getAlreadyUpdated() ? 1 : 0,
                0, 0, 0, 0);
        // Writing the ID back makes a later put of this object update the same row.
        entity.setId(__assignedId);
        // Gives the entity the store reference its relation fields use after the put.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Binds the native cursor handle and transaction to this entity's info from
     * BinMasterRoundOrder_.
     */
    public BinMasterRoundOrderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BinMasterRoundOrder_.__INSTANCE, boxStore);
    }

    private void attachEntity(BinMasterRoundOrder entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Factory that ObjectBox uses to create a BinMasterRoundOrderCursor for each transaction.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BinMasterRoundOrder> {

        @Override
        public Cursor<BinMasterRoundOrder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BinMasterRoundOrderCursor(tx, cursor, boxStore);
        }

    }
}
