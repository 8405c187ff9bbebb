package unnamed

/**
 * The details the driver records for each order (payment, signature, notes, containers).
 * selectForOrderId builds the details from the stored order when none are stored; the upload
 * functions suspend.
 */
interface LiftOrderDao {
    fun deleteOlderThanDate(date: String)

    fun deleteUpdated()

    fun put(detail: OrderDetailsEntity)

    fun selectForOrderId(orderId: Long): OrderDetailsEntity?

    fun setDefaultPaymentMethod(detail: OrderDetailsEntity)

    fun put(list: List<OrderDetailsEntity>)

    suspend fun updateSignaturesToService()

    suspend fun updateToService()

    fun deleteAll()
}
