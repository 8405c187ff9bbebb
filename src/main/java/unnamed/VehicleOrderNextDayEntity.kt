/*
 * Holds one next-day order with its driver, vehicle, service, categories and containers, and
 * derives flags from those fields. Orders sort by sort, then by id, and service grouping is
 * checked against id sets held by ServiceRegistryEntity.
 */
package unnamed

data class VehicleOrderNextDayEntity(
    val id: Long,
    val driverId: Long,
    val vehicleId: Long,
    val regNumber: String,
    val vehicleStart: String,
    val jobDate: String,
    val customer: String?,
    val account: Boolean,
    val prefTime: String?,
    val itinerary: String,
    val grade: String?,
    val orderNotes: String,
    val po: String,
    val tip: String,
    val quantity: Int,
    val serviceId: Long,
    val serviceName: String?,
    val sort: Int,
    val categoryUrl: String,
    val categoryName: String,
    val shouldUpdate: Boolean,
    val containerOutId: Long,
    val containerInId: Long,
    val categoryId: Long,
    val itineraryCategoryId1: Long,
    val itineraryCategoryId2: Long,
    val mainCategory: Category?,
    val itineraryCategory1: Category?,
    val itineraryCategory2: Category?,
    val containerOut: Container?,
    val containerIn: Container?,
    val phoneNumber: String,
    val tonnage: String,
    val contaminated: Boolean,
    val onStop: Boolean,
    val priorityId: Long,
    val notTipped: Boolean,
    val isOnRoad: Boolean,
    val currentReqFor: String,
    val weightDependant: Boolean,
) : Comparable<VehicleOrderNextDayEntity> {
    /**
     * A null name gives an empty string.
     */
    val serviceNameOrEmpty: String
        get() = if (this.serviceName != null) "" + this.serviceName else ""

    /**
     * Plain string comparison, so two spellings of the same value count as a change.
     */
    val hasJobDateChanged: Boolean
        get() = this.jobDate != this.currentReqFor

    /**
     * Looks up serviceId in the shared set on every read; nothing is cached.
     */
    val isServiceInGroupTen: Boolean
        get() = ServiceRegistryEntity.groupTenIds.contains(this.serviceId)

    val isServiceInGroupEleven: Boolean
        get() = ServiceRegistryEntity.groupElevenIds.contains(this.serviceId)

    /**
     * Sort 3 against sort 5 gives a negative result; with both at 3, ids 10 and 7 give a positive
     * result, so id 7 comes first.
     */
    override fun compareTo(other: VehicleOrderNextDayEntity): Int {
        // Equal sort values fall back to the ids, as VehicleOrderNextDay does.
        return if (sort != other.sort) sort.compareTo(other.sort) else id.compareTo(other.id)
    }
}
