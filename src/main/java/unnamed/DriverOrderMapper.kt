/*
 * Converts a driver order three ways: a stored DriverOrder to the DriverOrderEntity, that entity
 * back to a DriverOrder ready to store, and a server DriverOrderResponse to a new DriverOrder.
 * Plain fields are copied field by field, while relations go through ToOne links: toEntity reads
 * their targets and maps each one through its own mapper, and the two builders set only target
 * ids. toDriverOrder needs the Box of orders for two things: to read the stored copy for links the
 * entity does not carry, and to attach the new object before its links are set. fromResponse works
 * without a box.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.database.objectbox.entities.DriverOrder_
import com.torranix.data.model.responses.DriverOrderResponse
import io.objectbox.Box
import io.objectbox.relation.ToOne

/**
 * Maps driver orders between the DriverOrder entity, the server's DriverOrderResponse and the
 * DriverOrderEntity the screens use. Some DriverOrderEntity fields carry other names:
 * secondaryStateId is dsRoundId, customerLicence is wasteManagementLicence, mainCategoryFlag and
 * containerInDone are the containerOutChanged and containerInChanged marks, ecnUrlTimestamp is the
 * consignment note id (ecnId) and ecnFlag is weightDependant. The relation fields follow the order
 * of DriverOrderEntity: the main and the two itinerary categories, the out and in containers, the
 * progress flag and the service.
 */
object DriverOrderMapper {

    /**
     * Each relation is resolved through ToOne.target, which loads the linked object; a link with
     * no target yields null in the matching field, not a default object. The four nullable stored
     * columns get defaults here: a stored order with ecnId and weightDependant null comes out with
     * ecnUrlTimestamp 0 and ecnFlag false, and a null whatThreeWords or ecnUrl becomes "".
     */
    fun toEntity(order: DriverOrder): DriverOrderEntity = DriverOrderEntity(
        id = order.id,
        driverId = order.driverId,
        vehicleId = order.vehicleId,
        customer = order.customer,
        account = order.account,
        prefTime = order.prefTime,
        itinerary = order.itinerary,
        orderNotes = order.orderNotes,
        po = order.po,
        phoneNumber = order.phoneNumber,
        quantity = order.quantity,
        readWeights = order.readWeights,
        enterWeights = order.enterWeights,
        sort = order.sort,
        ticketRequired = order.ticketRequired,
        orderDate = order.orderDate,
        priorityId = order.priorityId,
        binRoundId = order.binRoundId,
        stateId = order.stateId,
        contaminated = order.contaminated,
        onStop = order.onStop,
        priceDescription = order.priceDescription,
        amountOwed = order.amountOwed,
        transactionType = order.transactionType,
        notTipped = order.notTipped,
        driverToTransactPurchases = order.driverToTransactPurchases,
        groupId = order.groupId,
        containerOutId = order.containerOutId,
        containerInId = order.containerInId,
        progressFlagId = order.progressFlagId,
        tipSiteId = order.tipSiteId,
        serviceId = order.serviceId,
        currentReqFor = order.currentReqFor,
        categoryId = order.categoryId,
        disposalAddress = order.disposalAddress,
        itineraryCategoryId1 = order.itineraryCategoryId1,
        itineraryCategoryId2 = order.itineraryCategoryId2,
        isOnRoad = order.isOnRoad,
        orderDetailsId = order.orderDetailsId,
        groupChanged = order.groupChanged,
        wastePartyOnSite = order.wastePartyOnSite,
        wasteLicenceForDisposalAddress = order.wasteLicenceForDisposalAddress,
        wastePartyOther = order.wastePartyOther,
        isSmartWasteGrade = order.isSmartWasteGrade,
        wasteReportReq = order.wasteReportReq,
        tonnage = order.tonnage,
        requiresRfidScanning = order.requiresRfidScanning,
        shouldCareAboutSide = order.shouldCareAboutSide,
        secondaryStateId = order.dsRoundId,
        customerLicence = order.wasteManagementLicence,
        mainCategoryFlag = order.containerOutChanged,
        containerInDone = order.containerInChanged,
        whatThreeWords = order.whatThreeWords ?: "",
        ecnUrlTimestamp = order.ecnId ?: 0L,
        ecnUrl = order.ecnUrl ?: "",
        ecnFlag = order.weightDependant ?: false,
        orderLocation = order.orderLocation.target?.toOrderLocationEntity(),
        orderContainerOut = order.mainCategory.target?.toDomain(),
        orderContainerIn = order.itineraryCategory1.target?.toDomain(),
        orderProgressFlag = order.itineraryCategory2.target?.toDomain(),
        orderAddressPrimary = order.containerOut.target?.let { ContainerMapper.toContainer(it) },
        orderAddressSecondary = order.containerIn.target?.let { ContainerMapper.toContainer(it) },
        progressFlagEntity = order.progressFlag.target?.toProgressFlagRegistryEntity(),
        orderService = order.service.target?.toDomainRegistry()
    )

    /**
     * Builds the entity of the order for storing. The relations kept in fields (containers,
     * progress flag, tip site, service, details) follow those fields; the categories follow their
     * ids, and the location and supplier site are taken over from the stored order.
     */
    fun toDriverOrder(order: DriverOrderEntity, box: Box<DriverOrder>): DriverOrder {
        // Read before anything else. It is null when the box holds no order with this id, and then
        // both fallbacks below give 0.
        val stored = box.get(order.id)
        // Built from plain fields only, with each renamed field mapped back to its stored name,
        // for example secondaryStateId to dsRoundId. The links are set after attaching.
        val driverOrder = DriverOrder(
            id = order.id,
            driverId = order.driverId,
            vehicleId = order.vehicleId,
            customer = order.customer,
            account = order.account,
            prefTime = order.prefTime,
            itinerary = order.itinerary,
            orderNotes = order.orderNotes,
            po = order.po,
            phoneNumber = order.phoneNumber,
            quantity = order.quantity,
            readWeights = order.readWeights,
            enterWeights = order.enterWeights,
            sort = order.sort,
            ticketRequired = order.ticketRequired,
            orderDate = order.orderDate,
            priorityId = order.priorityId,
            binRoundId = order.binRoundId,
            stateId = order.stateId,
            contaminated = order.contaminated,
            onStop = order.onStop,
            priceDescription = order.priceDescription,
            amountOwed = order.amountOwed,
            transactionType = order.transactionType,
            notTipped = order.notTipped,
            driverToTransactPurchases = order.driverToTransactPurchases,
            groupId = order.groupId,
            containerOutId = order.containerOutId,
            containerInId = order.containerInId,
            progressFlagId = order.progressFlagId,
            tipSiteId = order.tipSiteId,
            serviceId = order.serviceId,
            currentReqFor = order.currentReqFor,
            categoryId = order.categoryId,
            disposalAddress = order.disposalAddress,
            itineraryCategoryId1 = order.itineraryCategoryId1,
            itineraryCategoryId2 = order.itineraryCategoryId2,
            isOnRoad = order.isOnRoad,
            orderDetailsId = order.orderDetailsId,
            groupChanged = order.groupChanged,
            wastePartyOnSite = order.wastePartyOnSite,
            wasteLicenceForDisposalAddress = order.wasteLicenceForDisposalAddress,
            wastePartyOther = order.wastePartyOther,
            isSmartWasteGrade = order.isSmartWasteGrade,
            wasteReportReq = order.wasteReportReq,
            tonnage = order.tonnage,
            requiresRfidScanning = order.requiresRfidScanning,
            shouldCareAboutSide = order.shouldCareAboutSide,
            dsRoundId = order.secondaryStateId,
            wasteManagementLicence = order.customerLicence,
            containerOutChanged = order.mainCategoryFlag,
            containerInChanged = order.containerInDone,
            whatThreeWords = order.whatThreeWords,
            ecnId = order.ecnUrlTimestamp,
            ecnUrl = order.ecnUrl,
            weightDependant = order.ecnFlag
        )
        // Binds the newly built object to the box, which ObjectBox needs before ToOne links are
        // used on an object that was made by a constructor rather than read from the box.
        box.attach(driverOrder)
        // The three category links take their ids from the entity's plain id fields, not from its
        // mapped category objects, so a category is changed by setting its id field.
        driverOrder.mainCategory.targetId = order.categoryId
        driverOrder.itineraryCategory1.targetId = order.itineraryCategoryId1
        driverOrder.itineraryCategory2.targetId = order.itineraryCategoryId2
        // The location is chosen in order: the entity's location, then the stored order's, then 0,
        // which means no location. For example, an entity location of null with a stored target of
        // 12 gives 12. The location's orderId serves as its target id.
        driverOrder.orderLocation.targetId = order.orderLocation?.orderId ?: stored?.orderLocation?.targetId ?: 0L
        // DriverOrderEntity carries no supplier site, so the stored link is kept, and an order
        // that is not stored yet gets 0.
        driverOrder.supplierSite.targetId = stored?.supplierSite?.targetId ?: 0L
        return driverOrder
    }

    /**
     * Missing fields become 0, "" or false. The category relations are created here (the order is
     * not yet in a box) and point at the category ids the server sent.
     */
    fun fromResponse(response: DriverOrderResponse): DriverOrder {
        // Each nullable response field gets 0, "" or false, except isSmartWasteGrade,
        // wasteReportReq, requiresRfidScanning and shouldCareAboutSide, which pass through as they
        // come. A missing id gives 0, which ObjectBox treats as a new object on put. The ECN id
        // and url come from the nested consignmentNote, so a missing note gives ecnId 0 and ecnUrl
        // "".
        val order = DriverOrder(
            id = response.id ?: 0L,
            driverId = response.driverId ?: 0L,
            vehicleId = response.vehicleId ?: 0L,
            customer = response.customer ?: "",
            account = response.account ?: false,
            prefTime = response.prefTime ?: "",
            itinerary = response.itinerary ?: "",
            orderNotes = response.orderNotes ?: "",
            po = response.po ?: "",
            phoneNumber = response.phoneNumber ?: "",
            quantity = response.quantity ?: 0,
            readWeights = response.readWeights ?: false,
            enterWeights = response.enterWeights ?: false,
            sort = response.sort ?: 0,
            ticketRequired = response.ticketRequired ?: false,
            orderDate = response.orderDate ?: "",
            priorityId = response.priorityId ?: 0L,
            binRoundId = response.binRoundId ?: 0L,
            dsRoundId = response.dsRoundId ?: 0L,
            stateId = response.stateId ?: 0L,
            contaminated = response.contaminated ?: false,
            onStop = response.onStop ?: false,
            priceDescription = response.priceDescription ?: "",
            amountOwed = response.amountOwed ?: "",
            transactionType = response.transactionType ?: "",
            notTipped = response.notTipped ?: false,
            driverToTransactPurchases = response.driverToTransactPurchases ?: false,
            groupId = response.groupId ?: 0L,
            containerOutId = response.containerOutId ?: 0L,
            containerInId = response.containerInId ?: 0L,
            progressFlagId = response.progressFlagId ?: 0L,
            tipSiteId = response.tipSiteId ?: 0L,
            serviceId = response.serviceId ?: 0L,
            currentReqFor = response.currentReqFor ?: "",
            categoryId = response.categoryId ?: 0L,
            disposalAddress = response.disposalAddress ?: "",
            itineraryCategoryId1 = response.itineraryCategoryId1 ?: 0L,
            itineraryCategoryId2 = response.itineraryCategoryId2 ?: 0L,
            isOnRoad = response.isOnRoad ?: false,
            orderDetailsId = response.orderDetailsId ?: 0L,
            groupChanged = response.groupChanged ?: false,
            wastePartyOnSite = response.wastePartyOnSite ?: "",
            wasteManagementLicence = response.wasteManagementLicence ?: "",
            wasteLicenceForDisposalAddress = response.wasteLicenceForDisposalAddress ?: "",
            wastePartyOther = response.wastePartyOther ?: "",
            isSmartWasteGrade = response.isSmartWasteGrade,
            wasteReportReq = response.wasteReportReq,
            tonnage = response.tonnage ?: "",
            requiresRfidScanning = response.requiresRfidScanning,
            shouldCareAboutSide = response.shouldCareAboutSide,
            whatThreeWords = response.whatThreeWords ?: "",
            ecnId = response.consignmentNote?.id ?: 0L,
            ecnUrl = response.consignmentNote?.url ?: "",
            weightDependant = response.weightDependant ?: false
        )
        // The generated DriverOrder_ property tells each ToOne which relation it stands for. Only
        // target ids are set, and no category object is loaded.
        order.mainCategory = ToOne(order, DriverOrder_.mainCategory)
        // A categoryId of 0, as a missing response value gives, leaves this link with no target.
        order.mainCategory.targetId = order.categoryId
        order.itineraryCategory1 = ToOne(order, DriverOrder_.itineraryCategory1)
        order.itineraryCategory1.targetId = order.itineraryCategoryId1
        order.itineraryCategory2 = ToOne(order, DriverOrder_.itineraryCategory2)
        order.itineraryCategory2.targetId = order.itineraryCategoryId2
        return order
    }
}
