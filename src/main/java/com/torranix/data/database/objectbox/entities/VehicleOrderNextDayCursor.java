/*
 * Maps VehicleOrderNextDay objects to ObjectBox records and writes them through a native cursor
 * handle. put first stores any unsaved CategoryRegistry or ContainerRegistry targets held in the
 * entity's five ToOne fields, so their ids exist before they are written. It then streams the 37
 * non-id values in a fixed series of collect calls: the first call opens the record, the middle
 * calls add values, and the last call commits it and returns the id. Property ids come from
 * VehicleOrderNextDay_, and new cursors are built through the nested factory that
 * VehicleOrderNextDay_ exposes.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class VehicleOrderNextDayCursor extends Cursor<VehicleOrderNextDay> {
    /**
     * Shared id reader from the entity info, so getId here and VehicleOrderNextDay_.getIdGetter
     * read ids the same way.
     */
    private static final VehicleOrderNextDay_.VehicleOrderNextDayIdGetter ID_GETTER = VehicleOrderNextDay_.__ID_GETTER;

    /**
     * These constants hold each Property's model id, not its ordinal, and those can differ:
     * phoneNumber has ordinal 26 but id 30. A zero is never used as a real id here; put passes 0
     * to leave a value slot empty.
     */
    private static final int __ID_driverId = VehicleOrderNextDay_.driverId.id;
    private static final int __ID_vehicleId = VehicleOrderNextDay_.vehicleId.id;
    private static final int __ID_regNumber = VehicleOrderNextDay_.regNumber.id;
    private static final int __ID_vehicleStart = VehicleOrderNextDay_.vehicleStart.id;
    private static final int __ID_jobDate = VehicleOrderNextDay_.jobDate.id;
    private static final int __ID_customer = VehicleOrderNextDay_.customer.id;
    private static final int __ID_account = VehicleOrderNextDay_.account.id;
    private static final int __ID_prefTime = VehicleOrderNextDay_.prefTime.id;
    private static final int __ID_itinerary = VehicleOrderNextDay_.itinerary.id;
    private static final int __ID_grade = VehicleOrderNextDay_.grade.id;
    private static final int __ID_orderNotes = VehicleOrderNextDay_.orderNotes.id;
    private static final int __ID_po = VehicleOrderNextDay_.po.id;
    private static final int __ID_tip = VehicleOrderNextDay_.tip.id;
    private static final int __ID_quantity = VehicleOrderNextDay_.quantity.id;
    private static final int __ID_serviceId = VehicleOrderNextDay_.serviceId.id;
    private static final int __ID_serviceName = VehicleOrderNextDay_.serviceName.id;
    private static final int __ID_sort = VehicleOrderNextDay_.sort.id;
    private static final int __ID_categoryUrl = VehicleOrderNextDay_.categoryUrl.id;
    private static final int __ID_categoryName = VehicleOrderNextDay_.categoryName.id;
    private static final int __ID_shouldUpdate = VehicleOrderNextDay_.shouldUpdate.id;
    private static final int __ID_containerOutId = VehicleOrderNextDay_.containerOutId.id;
    private static final int __ID_containerInId = VehicleOrderNextDay_.containerInId.id;
    private static final int __ID_categoryId = VehicleOrderNextDay_.categoryId.id;
    private static final int __ID_itineraryCategoryId1 = VehicleOrderNextDay_.itineraryCategoryId1.id;
    private static final int __ID_itineraryCategoryId2 = VehicleOrderNextDay_.itineraryCategoryId2.id;
    private static final int __ID_phoneNumber = VehicleOrderNextDay_.phoneNumber.id;
    private static final int __ID_tonnage = VehicleOrderNextDay_.tonnage.id;
    private static final int __ID_contaminated = VehicleOrderNextDay_.contaminated.id;
    private static final int __ID_onStop = VehicleOrderNextDay_.onStop.id;
    private static final int __ID_priorityId = VehicleOrderNextDay_.priorityId.id;
    private static final int __ID_notTipped = VehicleOrderNextDay_.notTipped.id;
    private static final int __ID_isOnRoad = VehicleOrderNextDay_.isOnRoad.id;
    private static final int __ID_currentReqFor = VehicleOrderNextDay_.currentReqFor.id;
    private static final int __ID_weightDependant = VehicleOrderNextDay_.weightDependant.id;
    private static final int __ID_mainCategoryId = VehicleOrderNextDay_.mainCategoryId.id;
    private static final int __ID_itineraryCategory1Id = VehicleOrderNextDay_.itineraryCategory1Id.id;
    private static final int __ID_itineraryCategory2Id = VehicleOrderNextDay_.itineraryCategory2Id.id;

    @Override
    public long getId(VehicleOrderNextDay entity) {
        // Delegates to VehicleOrderNextDayIdGetter, which returns entity.getId(); an unsaved
        // entity therefore reports whatever id it currently holds.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehicleOrderNextDay entity) {
        // Relation targets are put before any entity value is collected, so getTargetId in the
        // last collect call sees the target's stored id rather than 0.
        ToOne<CategoryRegistry> mainCategory = entity.mainCategory;
        if (mainCategory != null && mainCategory.internalRequiresPutTarget()) {
            // The target cursor comes from the same transaction as this cursor. The finally block
            // closes it even when internalPutTarget throws, so no native cursor is left open.
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                mainCategory.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CategoryRegistry> itineraryCategory1 = entity.itineraryCategory1;
        if (itineraryCategory1 != null && itineraryCategory1.internalRequiresPutTarget()) {
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                itineraryCategory1.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CategoryRegistry> itineraryCategory2 = entity.itineraryCategory2;
        if (itineraryCategory2 != null && itineraryCategory2.internalRequiresPutTarget()) {
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                itineraryCategory2.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // The two container relations follow the same pattern. The values written for
        // containerOutId and containerInId later come from the entity's own getters, not from
        // these ToOne objects.
        ToOne<ContainerRegistry> containerOut = entity.containerOut;
        if (containerOut != null && containerOut.internalRequiresPutTarget()) {
            Cursor<ContainerRegistry> targetCursor = getRelationTargetCursor(ContainerRegistry.class);
            try {
                containerOut.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ContainerRegistry> containerIn = entity.containerIn;
        if (containerIn != null && containerIn.internalRequiresPutTarget()) {
            Cursor<ContainerRegistry> targetCursor = getRelationTargetCursor(ContainerRegistry.class);
            try {
                containerIn.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A null string gets property id 0, so its slot is skipped and nothing is written for it.
        String regNumber = entity.getRegNumber();
        int __id3 = regNumber != null ? __ID_regNumber : 0;
        String vehicleStart = entity.getVehicleStart();
        int __id4 = vehicleStart != null ? __ID_vehicleStart : 0;
        String jobDate = entity.getJobDate();
        int __id5 = jobDate != null ? __ID_jobDate : 0;
        String customer = entity.getCustomer();
        int __id6 = customer != null ? __ID_customer : 0;

        // PUT_FLAG_FIRST starts a new record with key 0. The 16 string properties go in four
        // collect400000 calls of four strings each.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, regNumber, __id4, vehicleStart, __id5, jobDate, __id6, customer);

        String prefTime = entity.getPrefTime();
        int __id8 = prefTime != null ? __ID_prefTime : 0;
        String itinerary = entity.getItinerary();
        int __id9 = itinerary != null ? __ID_itinerary : 0;
        String grade = entity.getGrade();
        int __id10 = grade != null ? __ID_grade : 0;
        String orderNotes = entity.getOrderNotes();
        int __id11 = orderNotes != null ? __ID_orderNotes : 0;

        // Later calls pass key 0 and no flag, which adds values to the record opened above.
        collect400000(cursor, 0, 0, __id8, prefTime, __id9, itinerary, __id10, grade, __id11, orderNotes);

        String po = entity.getPo();
        int __id13 = po != null ? __ID_po : 0;
        String tip = entity.getTip();
        int __id14 = tip != null ? __ID_tip : 0;
        String serviceName = entity.getServiceName();
        int __id17 = serviceName != null ? __ID_serviceName : 0;
        String categoryUrl = entity.getCategoryUrl();
        int __id18 = categoryUrl != null ? __ID_categoryUrl : 0;

        collect400000(cursor, 0, 0, __id13, po, __id14, tip, __id17, serviceName, __id18, categoryUrl);

        String categoryName = entity.getCategoryName();
        int __id20 = categoryName != null ? __ID_categoryName : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id27 = phoneNumber != null ? __ID_phoneNumber : 0;
        String tonnage = entity.getTonnage();
        int __id28 = tonnage != null ? __ID_tonnage : 0;
        String currentReqFor = entity.getCurrentReqFor();
        int __id38 = currentReqFor != null ? __ID_currentReqFor : 0;

        collect400000(cursor, 0, 0, __id20, categoryName, __id27, phoneNumber, __id28, tonnage, __id38, currentReqFor);

        // collect313311 slots are three strings and a byte array (all empty here), then three
        // longs, three ints, a float and a double (the last two empty). Booleans go into int slots
        // as 1 or 0; for example, account true is written as 1.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_serviceId, entity.getServiceId(),
                __ID_quantity, entity.getQuantity(),
                __ID_sort, entity.getSort(),
                __ID_account, entity.getAccount() ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_categoryId, entity.getCategoryId(),
                __ID_itineraryCategoryId1, entity.getItineraryCategoryId1(),
                __ID_itineraryCategoryId2, entity.getItineraryCategoryId2(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                __ID_contaminated, entity.getContaminated() ? 1 : 0,
                __ID_onStop, entity.getOnStop() ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        // weightDependant is a nullable Boolean. When it is null, __id39 is 0, and the &&
        // short-circuits before unboxing, so the slot gets id 0 and value 0 and no
        // NullPointerException occurs.
        Boolean weightDependant = entity.getWeightDependant();
        int __id39 = weightDependant != null ? __ID_weightDependant : 0;

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_priorityId, entity.getPriorityId(),
                __ID_containerOutId, entity.getContainerOutId(),
                __ID_containerInId, entity.getContainerInId(),
                __ID_notTipped, entity.getNotTipped() ? 1 : 0,
                __ID_isOnRoad, entity.isOnRoad() ? 1 : 0,
                __id39, __id39 != 0 && weightDependant ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        // The final call passes the entity's id with PUT_FLAG_COMPLETE, which commits the record.
        // The three category target ids fill its long slots. The returned id is the stored key: an
        // ObjectBox id of 0 means a new object, for which the store assigns one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_mainCategoryId, entity.mainCategory.getTargetId(),
                __ID_itineraryCategory1Id, entity.itineraryCategory1.getTargetId(),
                __ID_itineraryCategory2Id, entity.itineraryCategory2.getTargetId(),
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the id back makes the next put of this object update the same record instead of
        // inserting a new one.
        entity.setId(__assignedId);

        // Attached only after a successful put, so the entity's relations can reach the store
        // afterwards.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * The cursor handle is the native cursor opened by the transaction;
     * VehicleOrderNextDay_.__INSTANCE supplies the property metadata.
     */
    public VehicleOrderNextDayCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleOrderNextDay_.__INSTANCE, boxStore);
    }

    private void attachEntity(VehicleOrderNextDay entity) {
        // Uses the base Cursor's store reference, which is set from the boxStore argument passed
        // to the constructor.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Registered in VehicleOrderNextDay_.__CURSOR_FACTORY; the store calls it whenever a
     * transaction needs a cursor for this entity.
     */
    public static final class VehicleOrderNextDayCursorFactory implements CursorFactory<VehicleOrderNextDay> {
        @Override
        public Cursor<VehicleOrderNextDay> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleOrderNextDayCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
