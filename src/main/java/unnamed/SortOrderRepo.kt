package unnamed

/**
 * The reorderings the driver made, per vehicle.
 */
interface SortOrderRepo {
    fun deleteOlderThanTwoDays()

    fun getSortOrders(vehicleId: Long): List<SortOrderModel>

    fun insert(sortOrder: SortOrderModel): Long
}
