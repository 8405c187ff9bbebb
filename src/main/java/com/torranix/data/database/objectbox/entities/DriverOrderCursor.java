/*
 * Writes DriverOrder objects into an ObjectBox store through the native cursor handle it wraps.
 * The nested factory builds a cursor for a given transaction, and the static property ids, read
 * once from DriverOrder_, label each value that put sends. put first stores any new relation
 * targets through cursors for their own entity types. It then streams the object's fields in a
 * fixed sequence of collect calls: the first opens the record with PUT_FLAG_FIRST, the middle ones
 * add values, and the last, carrying the object's id and PUT_FLAG_COMPLETE, finishes the record
 * and returns the stored id. That id is written back to the object, which is then tied to the
 * store.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;


/**
 * Cursor class for {@link DriverOrder}.
 */
public final class DriverOrderCursor extends Cursor<DriverOrder> {
    /**
     * Lets the library create a DriverOrderCursor for a transaction and native cursor handle; it
     * holds no state of its own.
     */
    public static final class DriverOrderCursorFactory implements CursorFactory<DriverOrder> {
        @Override
        public Cursor<DriverOrder> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DriverOrderCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
        
    /**
     * Shared id reader from DriverOrder_, used by getId to read an object's id field.
     */
    private static final DriverOrder_.DriverOrderIdGetter ID_GETTER = DriverOrder_.__ID_GETTER;
        
    /**
     * Schema property ids, resolved once at class load from DriverOrder_. Each labels one value in
     * the collect calls of put: the slot position in a call decides the value type, and the id
     * says which property the value belongs to.
     */
    private final static int __ID_driverId = DriverOrder_.driverId.id;
    private final static int __ID_vehicleId = DriverOrder_.vehicleId.id;
    private final static int __ID_customer = DriverOrder_.customer.id;
    private final static int __ID_account = DriverOrder_.account.id;
    private final static int __ID_prefTime = DriverOrder_.prefTime.id;
    private final static int __ID_itinerary = DriverOrder_.itinerary.id;
    private final static int __ID_orderNotes = DriverOrder_.orderNotes.id;
    private final static int __ID_po = DriverOrder_.po.id;
    private final static int __ID_phoneNumber = DriverOrder_.phoneNumber.id;
    private final static int __ID_quantity = DriverOrder_.quantity.id;
    private final static int __ID_readWeights = DriverOrder_.readWeights.id;
    private final static int __ID_enterWeights = DriverOrder_.enterWeights.id;
    private final static int __ID_sort = DriverOrder_.sort.id;
    private final static int __ID_ticketRequired = DriverOrder_.ticketRequired.id;
    private final static int __ID_orderDate = DriverOrder_.orderDate.id;
    private final static int __ID_priorityId = DriverOrder_.priorityId.id;
    private final static int __ID_binRoundId = DriverOrder_.binRoundId.id;
    private final static int __ID_dsRoundId = DriverOrder_.dsRoundId.id;
    private final static int __ID_stateId = DriverOrder_.stateId.id;
    private final static int __ID_contaminated = DriverOrder_.contaminated.id;
    private final static int __ID_onStop = DriverOrder_.onStop.id;
    private final static int __ID_priceDescription = DriverOrder_.priceDescription.id;
    private final static int __ID_amountOwed = DriverOrder_.amountOwed.id;
    private final static int __ID_transactionType = DriverOrder_.transactionType.id;
    private final static int __ID_notTipped = DriverOrder_.notTipped.id;
    private final static int __ID_driverToTransactPurchases = DriverOrder_.driverToTransactPurchases.id;
    private final static int __ID_groupId = DriverOrder_.groupId.id;
    private final static int __ID_containerOutId = DriverOrder_.containerOutId.id;
    private final static int __ID_containerInId = DriverOrder_.containerInId.id;
    private final static int __ID_progressFlagId = DriverOrder_.progressFlagId.id;
    private final static int __ID_tipSiteId = DriverOrder_.tipSiteId.id;
    private final static int __ID_serviceId = DriverOrder_.serviceId.id;
    private final static int __ID_currentReqFor = DriverOrder_.currentReqFor.id;
    private final static int __ID_categoryId = DriverOrder_.categoryId.id;
    private final static int __ID_disposalAddress = DriverOrder_.disposalAddress.id;
    private final static int __ID_itineraryCategoryId1 = DriverOrder_.itineraryCategoryId1.id;
    private final static int __ID_itineraryCategoryId2 = DriverOrder_.itineraryCategoryId2.id;
    private final static int __ID_isOnRoad = DriverOrder_.isOnRoad.id;
    private final static int __ID_orderDetailsId = DriverOrder_.orderDetailsId.id;
    private final static int __ID_groupChanged = DriverOrder_.groupChanged.id;
    private final static int __ID_containerOutChanged = DriverOrder_.containerOutChanged.id;
    private final static int __ID_containerInChanged = DriverOrder_.containerInChanged.id;
    private final static int __ID_wastePartyOnSite = DriverOrder_.wastePartyOnSite.id;
    private final static int __ID_wasteManagementLicence = DriverOrder_.wasteManagementLicence.id;
    private final static int __ID_wasteLicenceForDisposalAddress = DriverOrder_.wasteLicenceForDisposalAddress.id;
    private final static int __ID_wastePartyOther = DriverOrder_.wastePartyOther.id;
    private final static int __ID_isSmartWasteGrade = DriverOrder_.isSmartWasteGrade.id;
    private final static int __ID_wasteReportReq = DriverOrder_.wasteReportReq.id;
    private final static int __ID_tonnage = DriverOrder_.tonnage.id;
    private final static int __ID_requiresRfidScanning = DriverOrder_.requiresRfidScanning.id;
    private final static int __ID_shouldCareAboutSide = DriverOrder_.shouldCareAboutSide.id;
    private final static int __ID_whatThreeWords = DriverOrder_.whatThreeWords.id;
    private final static int __ID_ecnId = DriverOrder_.ecnId.id;
    private final static int __ID_ecnUrl = DriverOrder_.ecnUrl.id;
    private final static int __ID_weightDependant = DriverOrder_.weightDependant.id;
    private final static int __ID_mainCategoryId = DriverOrder_.mainCategoryId.id;
    private final static int __ID_itineraryCategory1Id = DriverOrder_.itineraryCategory1Id.id;
    private final static int __ID_itineraryCategory2Id = DriverOrder_.itineraryCategory2Id.id;
    private final static int __ID_supplierSiteId = DriverOrder_.supplierSiteId.id;
    private final static int __ID_orderLocationId = DriverOrder_.orderLocationId.id;


    /**
     * Binds the native cursor handle to its transaction and to the DriverOrder_ entity info; the
     * BoxStore passed here is the boxStoreForEntities that attachEntity later hands to each stored
     * object.
     */
    public DriverOrderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DriverOrder_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the shared id getter, so it returns whatever the object's id field holds, 0
     * included.
     */
    @Override
    public long getId(DriverOrder entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DriverOrder entity) {
        // Relation targets are stored first so each ToOne holds a real target id by the time the
        // id values are collected further down. internalRequiresPutTarget is true when a target
        // object is set but not yet stored; internalPutTarget then puts it through a cursor for
        // the target's entity type. That cursor is closed in finally, so it is released even if
        // the target put throws. The same block repeats for each relation below.
        ToOne<CategoryRegistry> mainCategoryReference = entity.mainCategory;
        if (mainCategoryReference != null && mainCategoryReference.internalRequiresPutTarget()) {
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                mainCategoryReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Three relations share the CategoryRegistry type; each block opens and closes its own
        // target cursor rather than reusing one.
        ToOne<CategoryRegistry> itineraryCategory1Reference = entity.itineraryCategory1;
        if (itineraryCategory1Reference != null && itineraryCategory1Reference.internalRequiresPutTarget()) {
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                itineraryCategory1Reference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CategoryRegistry> itineraryCategory2Reference = entity.itineraryCategory2;
        if (itineraryCategory2Reference != null && itineraryCategory2Reference.internalRequiresPutTarget()) {
            Cursor<CategoryRegistry> targetCursor = getRelationTargetCursor(CategoryRegistry.class);
            try {
                itineraryCategory2Reference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // containerOut and containerIn both target ContainerRegistry. The containerOutId and
        // containerInId values collected later come from the entity's getters, not from these
        // relations' target ids.
        ToOne<ContainerRegistry> containerOutReference = entity.containerOut;
        if (containerOutReference != null && containerOutReference.internalRequiresPutTarget()) {
            Cursor<ContainerRegistry> targetCursor = getRelationTargetCursor(ContainerRegistry.class);
            try {
                containerOutReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ContainerRegistry> containerInReference = entity.containerIn;
        if (containerInReference != null && containerInReference.internalRequiresPutTarget()) {
            Cursor<ContainerRegistry> targetCursor = getRelationTargetCursor(ContainerRegistry.class);
            try {
                containerInReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ProgressFlagRegistry> progressFlagReference = entity.progressFlag;
        if (progressFlagReference != null && progressFlagReference.internalRequiresPutTarget()) {
            Cursor<ProgressFlagRegistry> targetCursor = getRelationTargetCursor(ProgressFlagRegistry.class);
            try {
                progressFlagReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<TipSiteRegistry> tipSiteReference = entity.tipSite;
        if (tipSiteReference != null && tipSiteReference.internalRequiresPutTarget()) {
            Cursor<TipSiteRegistry> targetCursor = getRelationTargetCursor(TipSiteRegistry.class);
            try {
                tipSiteReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<SupplierSiteRegistry> supplierSiteReference = entity.supplierSite;
        if (supplierSiteReference != null && supplierSiteReference.internalRequiresPutTarget()) {
            Cursor<SupplierSiteRegistry> targetCursor = getRelationTargetCursor(SupplierSiteRegistry.class);
            try {
                supplierSiteReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ServiceRegistry> serviceReference = entity.service;
        if (serviceReference != null && serviceReference.internalRequiresPutTarget()) {
            Cursor<ServiceRegistry> targetCursor = getRelationTargetCursor(ServiceRegistry.class);
            try {
                serviceReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<OrderDetails> orderDetailsReference = entity.orderDetails;
        if (orderDetailsReference != null && orderDetailsReference.internalRequiresPutTarget()) {
            Cursor<OrderDetails> targetCursor = getRelationTargetCursor(OrderDetails.class);
            try {
                orderDetailsReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<OrderLocation> targetReference = entity.orderLocation;
        if (targetReference != null && targetReference.internalRequiresPutTarget()) {
            Cursor<OrderLocation> targetCursor = getRelationTargetCursor(OrderLocation.class);
            try {
                targetReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Each nullable string gets its property id only when it is non-null; an id of 0 marks the
        // slot as unused, so a null string is left out of the record instead of being written. For
        // example, a null orderNotes gives __id4 = 0, and the fourth slot of the call below is
        // skipped.
        String customer = entity.getCustomer();
        int __id1 = customer != null ? __ID_customer : 0;
        String prefTime = entity.getPrefTime();
        int __id2 = prefTime != null ? __ID_prefTime : 0;
        String itinerary = entity.getItinerary();
        int __id3 = itinerary != null ? __ID_itinerary : 0;
        String orderNotes = entity.getOrderNotes();
        int __id4 = orderNotes != null ? __ID_orderNotes : 0;

        // collect400000 carries up to four strings. PUT_FLAG_FIRST opens the record; every call
        // except the last passes 0 as the key, since only the completing call carries the object's
        // id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, customer, __id2, prefTime, __id3, itinerary, __id4, orderNotes);

        String po = entity.getPo();
        int __id5 = po != null ? __ID_po : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id6 = phoneNumber != null ? __ID_phoneNumber : 0;
        String orderDate = entity.getOrderDate();
        int __id7 = orderDate != null ? __ID_orderDate : 0;
        String priceDescription = entity.getPriceDescription();
        int __id8 = priceDescription != null ? __ID_priceDescription : 0;

        // Middle calls pass flags 0 and only append values to the record opened above.
        collect400000(cursor, 0, 0,
                __id5, po, __id6, phoneNumber, __id7, orderDate, __id8, priceDescription);

        String amountOwed = entity.getAmountOwed();
        int __id9 = amountOwed != null ? __ID_amountOwed : 0;
        String transactionType = entity.getTransactionType();
        int __id10 = transactionType != null ? __ID_transactionType : 0;
        String currentReqFor = entity.getCurrentReqFor();
        int __id11 = currentReqFor != null ? __ID_currentReqFor : 0;
        String disposalAddress = entity.getDisposalAddress();
        int __id12 = disposalAddress != null ? __ID_disposalAddress : 0;

        collect400000(cursor, 0, 0,
                __id9, amountOwed, __id10, transactionType, __id11, currentReqFor, __id12, disposalAddress);

        String wastePartyOnSite = entity.getWastePartyOnSite();
        int __id13 = wastePartyOnSite != null ? __ID_wastePartyOnSite : 0;
        String wasteManagementLicence = entity.getWasteManagementLicence();
        int __id14 = wasteManagementLicence != null ? __ID_wasteManagementLicence : 0;
        String wasteLicenceForDisposalAddress = entity.getWasteLicenceForDisposalAddress();
        int __id15 = wasteLicenceForDisposalAddress != null ? __ID_wasteLicenceForDisposalAddress : 0;
        String wastePartyOther = entity.getWastePartyOther();
        int __id16 = wastePartyOther != null ? __ID_wastePartyOther : 0;

        collect400000(cursor, 0, 0,
                __id13, wastePartyOnSite, __id14, wasteManagementLicence,
                __id15, wasteLicenceForDisposalAddress, __id16, wastePartyOther);

        String tonnage = entity.getTonnage();
        int __id17 = tonnage != null ? __ID_tonnage : 0;
        String whatThreeWords = entity.getWhatThreeWords();
        int __id18 = whatThreeWords != null ? __ID_whatThreeWords : 0;
        String ecnUrl = entity.getEcnUrl();
        int __id19 = ecnUrl != null ? __ID_ecnUrl : 0;

        // collect313311 slots are three strings, one byte array, three longs, three ints, one
        // float and one double, each as an id/value pair. Here the byte-array slot is empty (0,
        // null), driverId, vehicleId and priorityId fill the long slots, quantity, sort and
        // account fill the int slots, and the float and double pairs are zero. Booleans are sent
        // as 1 or 0.
        collect313311(cursor, 0, 0,
                __id17, tonnage, __id18, whatThreeWords, __id19, ecnUrl,
                0, null,
                __ID_driverId, entity.getDriverId(), __ID_vehicleId, entity.getVehicleId(), __ID_priorityId, entity.getPriorityId(), __ID_quantity, entity.getQuantity(), __ID_sort, entity.getSort(), __ID_account, entity.getAccount() ? 1 : 0, 0, 0, 0, 0);

        // From here on, the string and byte-array slots are empty and each call carries three long
        // values and three booleans as 1/0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_binRoundId, entity.getBinRoundId(), __ID_dsRoundId, entity.getDsRoundId(), __ID_stateId, entity.getStateId(), __ID_readWeights, entity.getReadWeights() ? 1 : 0, __ID_enterWeights, entity.getEnterWeights() ? 1 : 0, __ID_ticketRequired, entity.getTicketRequired() ? 1 : 0, 0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_groupId, entity.getGroupId(), __ID_categoryId, entity.getCategoryId(), __ID_itineraryCategoryId1, entity.getItineraryCategoryId1(), __ID_contaminated, entity.getContaminated() ? 1 : 0, __ID_onStop, entity.getOnStop() ? 1 : 0, __ID_notTipped, entity.getNotTipped() ? 1 : 0, 0, 0, 0, 0);

        // ecnId is a nullable Long: when it is null, both its id and its value are 0, so the slot
        // is skipped. The conditional unboxes ecnId only in the non-null branch, because unboxing
        // null would throw NullPointerException. For example, ecnId = 42 sends (__ID_ecnId, 42),
        // while null sends (0, 0).
        Long ecnId = entity.getEcnId();
        int __id20 = (null != ecnId) ? __ID_ecnId : 0;

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_itineraryCategoryId2, entity.getItineraryCategoryId2(), __id20, __id20 == 0 ? 0 : ecnId, __ID_containerOutId, entity.getContainerOutId(), __ID_driverToTransactPurchases, entity.getDriverToTransactPurchases() ? 1 : 0, __ID_isOnRoad, entity.isOnRoad() ? 1 : 0, __ID_groupChanged, entity.getGroupChanged() ? 1 : 0, 0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_containerInId, entity.getContainerInId(), __ID_progressFlagId, entity.getProgressFlagId(), __ID_tipSiteId, entity.getTipSiteId(), __ID_containerOutChanged, entity.getContainerOutChanged() ? 1 : 0, __ID_containerInChanged, entity.getContainerInChanged() ? 1 : 0, __ID_isSmartWasteGrade, entity.isSmartWasteGrade() ? 1 : 0, 0, 0, 0, 0);

        // mainCategoryId comes from the relation's target id rather than from a getter, so it
        // reflects any target stored at the top of put.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_serviceId, entity.getServiceId(), __ID_orderDetailsId, entity.getOrderDetailsId(), __ID_mainCategoryId, entity.mainCategory.getTargetId(), __ID_wasteReportReq, entity.getWasteReportReq() ? 1 : 0, __ID_requiresRfidScanning, entity.getRequiresRfidScanning() ? 1 : 0, __ID_shouldCareAboutSide, entity.getShouldCareAboutSide() ? 1 : 0, 0, 0, 0, 0);

        // weightDependant is a nullable Boolean: null leaves its slot out as (0, 0), while true
        // and false become 1 and 0. The inner conditional is reached only when the value is
        // non-null, so null is never unboxed.
        Boolean weightDependant = entity.getWeightDependant();
        int __id21 = (null != weightDependant) ? __ID_weightDependant : 0;

        // Only the three long slots and the first int slot are used here; the remaining int, float
        // and double pairs are zero.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_itineraryCategory1Id, entity.itineraryCategory1.getTargetId(), __ID_itineraryCategory2Id, entity.itineraryCategory2.getTargetId(), __ID_supplierSiteId, entity.supplierSite.getTargetId(), __id21, (__id21 == 0) ? 0 : (weightDependant ? 1 : 0), 0, 0, 0, 0, 0, 0, 0, 0);

        // The completing call passes entity.getId() as the key together with PUT_FLAG_COMPLETE,
        // and returns the id the record was stored under. For an object whose id is 0, that is a
        // newly assigned id.
        long insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderLocationId, entity.orderLocation.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The returned id is written back so later puts of the same object update this record
        // instead of adding another one.
        entity.setId(insertedId);
        attachEntity(entity);
        return insertedId;
    }

    /**
     * Copies the cursor's boxStoreForEntities into the entity's __boxStore field, which ObjectBox
     * relations on the entity use to load their targets after the put.
     */
    private void attachEntity(DriverOrder entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
