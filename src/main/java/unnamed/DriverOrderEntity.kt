/*
 * Holds one order with its service, address, container and flag data, and derives yes/no checks
 * from that data: which service group the order is in, whether it needs weighing, RFID scanning or
 * lifts, and whether recorded issues block it. Most checks read serviceId or the nullable
 * orderService, and a missing service or address gives false rather than an exception. Equality
 * and hashing use id alone, while compareTo uses sort, so two distinct orders can compare as 0.
 * toDriverOrderRemote copies selected fields into a remote object.
 */
package unnamed

import com.torranix.domain.entity.ProgressFlagRegistryEntity
import com.torranix.remote.DriverOrderRemote

/**
 * Parameters with defaults, such as groupChanged, containerInDone and the ecn fields, sit between
 * required ones, so a caller that leaves them out must pass every later argument by name.
 */
class DriverOrderEntity(
    var id: Long, var driverId: Long, var vehicleId: Long,
    val customer: String, var account: Boolean, val prefTime: String,
    val itinerary: String, val orderNotes: String, val po: String,
    val phoneNumber: String, var quantity: Int, var readWeights: Boolean,
    val enterWeights: Boolean, val sort: Int, val ticketRequired: Boolean,
    var orderDate: String, var orderLocation: OrderLocationEntity? = null, val priorityId: Long,
    var binRoundId: Long, var secondaryStateId: Long, val stateId: Long,
    val contaminated: Boolean, val onStop: Boolean, val priceDescription: String,
    val amountOwed: String, var transactionType: String, val notTipped: Boolean,
    val driverToTransactPurchases: Boolean, var groupId: Long, var containerOutId: Long,
    var containerInId: Long, var progressFlagId: Long, val tipSiteId: Long,
    var serviceId: Long, val currentReqFor: String, val categoryId: Long,
    val disposalAddress: String, val itineraryCategoryId1: Long, val itineraryCategoryId2: Long,
    val isOnRoad: Boolean, var orderDetailsId: Long, var groupChanged: Boolean = false,
    val wastePartyOnSite: String, val customerLicence: String, val wasteLicenceForDisposalAddress: String,
    val wastePartyOther: String, val isSmartWasteGrade: Boolean, val wasteReportReq: Boolean,
    val tonnage: String, var requiresRfidScanning: Boolean, val shouldCareAboutSide: Boolean,
    var   containerInDone : Boolean = false,
    var   mainCategoryFlag : Boolean = false,
    var whatThreeWords: String = "",
    var ecnUrlTimestamp: Long = 0L,
    var ecnUrl: String = "",
    var ecnFlag: Boolean = false,
    val orderContainerOut: Category?, val orderContainerIn: Category?,
    val orderProgressFlag: Category?, val orderAddressPrimary: Container?,
    val orderAddressSecondary: Container?, var progressFlagEntity: ProgressFlagRegistryEntity?,
    val orderService: ServiceRegistryEntity?
) : Cloneable, Comparable<DriverOrderEntity> {

    companion object

    // For example, primary name Yard and secondary name Gate 2 give Yard, Gate 2. A missing
    // primary gives an empty string even when a secondary name exists.
    val addressSummary: String
        get() = buildString {
            append(orderAddressPrimary?.name ?: "")
            // Вторая часть добавляется, только если первая не пуста
            orderAddressSecondary?.name?.takeIf { isNotEmpty() }?.let { append(", $it") }
        }

    // Takes the service's name, not the progress flag's, and is empty when no service is attached.
    val progressFlagValue: String get() = orderService?.name ?: ""

    // Only a real (non-dummy) container counts; a null primary or secondary counts as absent.
    val hasAddress: Boolean
        get() = orderAddressPrimary?.dummy == false || orderAddressSecondary?.dummy == false

    // True only with at least one non-dummy address and a service flagged isService7007 or
    // isService7006. A null service gives false.
    val isWasteRoute: Boolean
        get() = hasAddress && (orderService?.isService7007 == true || orderService?.isService7006 == true)

    val isSpecialService: Boolean get() = orderService?.isService4001 ?: false

    val isEcnEnabled: Boolean get() = ecnFlag

    val isTenLitreOrder: Boolean get() = stateId == 10L
    val isServiceSevenZeroZeroTwo: Boolean get() = serviceId == 7002L
    val isServiceSevenZeroZeroOne: Boolean get() = serviceId == 7001L
    // Both 7005 and 7009 count, so a 7009 order also doubles adjustedQuantity and can need RFID.
    val isServiceSevenZeroZeroFive: Boolean get() = serviceId == 7005L || serviceId == 7009L
    val isServiceEightZeroZeroTwo: Boolean get() = serviceId == 8002L
    val isServiceEightZeroZeroSeven: Boolean get() = serviceId == 8007L

    // Each of these tests membership in an id list held on ServiceRegistryEntity.
    val isPaymentServiceOne: Boolean get() = serviceId in ServiceRegistryEntity.groupSevenIds
    val isPaymentServiceTwo: Boolean get() = serviceId in ServiceRegistryEntity.groupTenIds
    val isPaymentServiceThree: Boolean get() = serviceId in ServiceRegistryEntity.groupFourIds
    val isPaymentServiceFour: Boolean get() = serviceId in ServiceRegistryEntity.groupElevenIds

    // The second, third and fourth payment groups are not part of this check, so an id found only
    // in them gives false.
    val isAnyWasteService: Boolean
        get() = isPaymentServiceOne || isServiceSevenZeroZeroTwo || isServiceSevenZeroZeroOne ||
                isServiceSevenZeroZeroFive || isServiceEightZeroZeroSeven || isServiceEightZeroZeroTwo

    // Zero or negative ids count as no group, and this still holds after markGroupChanged
    // multiplies a zero id.
    val hasGroupValue: Boolean get() = groupId > 0
    // Needs both a positive timestamp and a non-empty URL; ecnFlag plays no part here.
    val hasEcnData: Boolean get() = ecnUrlTimestamp > 0 && ecnUrl.isNotEmpty()

    // Matching ignores case, so purchase and Purchase both count. Any other transactionType makes
    // isPurchase and isSale both false.
    val isPurchase: Boolean get() = transactionType.equals("PURCHASE", ignoreCase = true)
    val isSale: Boolean get() = transactionType.equals("SALE", ignoreCase = true)
    val isPurchaseWithVehicle: Boolean get() = isPurchase && driverToTransactPurchases
    // Plain case-sensitive string equality between orderDate and currentReqFor.
    val isOrderAddressChanged: Boolean get() = orderDate != currentReqFor

    // An account order never needs weighing. Otherwise a sale does, and a purchase does only when
    // driverToTransactPurchases is set. Example: account false with transactionType SALE gives
    // true.
    val isNeedsWeighing: Boolean get() = !account && (isSale || isPurchaseWithVehicle)
    // requiresRfidScanning alone is not enough; the service must also be 7001, 7002, 7005 or 7009.
    val isRfidRequired: Boolean get() = requiresRfidScanning && (isServiceSevenZeroZeroFive || isServiceSevenZeroZeroTwo || isServiceSevenZeroZeroOne)

    // Example: quantity 3 with serviceId 7005 or 7009 gives 6, and any other service returns 3
    // unchanged.
    val adjustedQuantity: Int get() = if (isServiceSevenZeroZeroFive) quantity * 2 else quantity

    // The checks run in order, so a service flagged isService4000 with a non-empty disposalAddress
    // gives false even for a smart waste grade or contaminated issues. An empty issue list gives
    // false unless isSmartWasteGrade is set.
    fun hasOrderIssues(orderIssues: List<OrderIssueEntity>): Boolean {
        if (orderService?.isService4000 == true && disposalAddress.isNotEmpty()) return false
        if (isSmartWasteGrade) return true
        return orderIssues.any { it.isContaminated }
    }

    // When wasteReportReq is false, the issues are not examined and the result is false.
    fun isBlockedByIssues(orderIssues: List<OrderIssueEntity>): Boolean =
        wasteReportReq && hasOrderIssues(orderIssues)

    // The arguments are positional, so their order must match DriverOrderRemote's parameter order.
    // The grades arrive already formatted as gradesString.
    fun toDriverOrderRemote(gradesString: String): DriverOrderRemote = DriverOrderRemote(
        id, customer, itinerary, driverId, vehicleId, quantity, progressFlagValue, serviceId,
        addressSummary, gradesString, ticketRequired, transactionType, driverToTransactPurchases,
        account, amountOwed, priceDescription
    )

    // Equality and hashCode both rest on id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DriverOrderEntity
        return id == other.id
    }

    // Each call multiplies again: groupId 12 becomes 1200, then 120000 on a second call. Large ids
    // can overflow Long without any error.
    fun markGroupChanged() {
        groupChanged = true
        groupId *= 100L
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Проверка serviceId по группам услуг
    fun needsExtraCheck(transactionFlag: Boolean, paymentFlag: Boolean): Boolean {
        val groupOneIds = listOf(1001L, 1002L, 1003L, 1004L, 4000L)
        val groupTwoIds = listOf(4001L)
        val groupThreeIds = listOf(7001L, 7002L, 7005L, 7006L, 7007L, 7009L)
        val groupFourIds = listOf(2001L, 2002L)
        val groupFiveIds = listOf(8002L, 8007L)

        return when {
            serviceId in groupOneIds && (!transactionFlag || paymentFlag) -> true
            serviceId in groupTwoIds && transactionFlag && paymentFlag -> true
            serviceId in groupThreeIds -> true
            serviceId in groupFourIds -> false
            serviceId in groupFiveIds -> false
            else -> false
        }
    }

    // super.clone makes a shallow copy. The var fields can change on the copy alone, but
    // orderLocation, orderService and the other referenced objects stay shared. Because Cloneable
    // is implemented, the declared exception does not arise here.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    fun isBothTrue(transactionFlag: Boolean, paymentFlag: Boolean): Boolean {
        return transactionFlag && paymentFlag
    }

    // Needs both flags and a service with onlyQuantity true; a null service gives false.
    fun isWasteSignatureValid(transactionFlag: Boolean, paymentFlag: Boolean): Boolean {
        return transactionFlag && paymentFlag && orderService?.onlyQuantity == true
    }

    // Equal sort values compare as 0.
    override fun compareTo(other: DriverOrderEntity): Int {
        // Sorting by this ignores id, so a TreeSet would keep only one of two orders with equal
        // sort values.
        return sort.compareTo(other.sort)
    }

    // secondaryStateId, containerInDone, mainCategoryFlag, whatThreeWords, the ecn fields, and the
    // Category, Container and service objects are left out of this text.
    override fun toString(): String {
        return "DriverOrderEntity(id=$id, driverId=$driverId, vehicleId=$vehicleId, customer='$customer', account=" +
                "$account, prefTime='$prefTime', itinerary='$itinerary', orderNotes='$orderNotes', po='$po'" +
                ", phoneNumber='$phoneNumber', quantity=$quantity, readWeights=$readWeights, enterWeights=$enterWeights, sort=" +
                "$sort, ticketRequired=$ticketRequired, orderDate='$orderDate', orderLocation=$orderLocation, priorityId=$priorityId" +
                ", binRoundId=$binRoundId, stateId=$stateId, contaminated=$contaminated, onStop=$onStop" +
                ", priceDescription='$priceDescription', amountOwed='$amountOwed', transactionType='$transactionType', notTipped=$notTipped" +
                ", driverToTransactPurchases=$driverToTransactPurchases, groupId=$groupId, containerOutId=$containerOutId, containerInId=" +
                "$containerInId, progressFlagId=$progressFlagId, tipSiteId=$tipSiteId, serviceId=$serviceId, currentReqFor='$currentReqFor" +
                "', categoryId=$categoryId, disposalAddress='$disposalAddress', itineraryCategoryId1=$itineraryCategoryId1" +
                ", itineraryCategoryId2=$itineraryCategoryId2, isOnRoad=$isOnRoad, orderDetailsId=$orderDetailsId, groupChanged=" +
                "$groupChanged, wastePartyOnSite='$wastePartyOnSite', customerLicence='$customerLicence', wasteLicenceForDisposalAddress='" +
                "$wasteLicenceForDisposalAddress', wastePartyOther='$wastePartyOther', isSmartWasteGrade=$isSmartWasteGrade, wasteReportReq=$wasteReportReq" +
                ", tonnage='$tonnage', requiresRfidScanning=$requiresRfidScanning, shouldCareAboutSide=$shouldCareAboutSide" +
                ", mainCategory=mainCategory, itineraryCategory1=itineraryCategory1, itineraryCategory2=itineraryCategory2, containerOut=containerOut, containerIn=containerIn, progressFlag=progressFlag, service=service, orderDetails=" +
                "$orderDetailsId, grades=grades, orderIssues=orderIssues)"
    }

    // The order asks for the customer's signature (a signed ticket); the old sign-off screen asked
    // before saving without one only for such orders.
    fun requiresSignature(): Boolean = ticketRequired

    // Lifts counted by quantity alone, for services that take no weights.
    fun hasLifts(): Boolean = orderService?.onlyQuantity == true

    // An order with nothing to lift needs no recorded lifts.
    fun requiresLifts(): Boolean = quantity > 0
}
