package unnamed

/**
 * Groups of orders whose lifts still have to be fixed, handled one at a time from the front.
 */
interface OrderGroupRepository {
    fun insert(items: List<OrderGroupEntity>)

    fun selectAll(): List<OrderGroupEntity>

    fun delete(fixQueue: OrderGroupEntity)

    fun deleteAll()

    fun selectFirst(): OrderGroupEntity?
}
