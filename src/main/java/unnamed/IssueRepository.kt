package unnamed

/**
 * The issues recorded for orders. updateToService suspends, so it must be called from a coroutine.
 */
interface IssueRepository {
    fun deleteIssuesForOrders(orderIds: List<Long>)

    fun deleteUpdated()

    fun getOrderIssues(orderId: Long): List<OrderIssueEntity>

    fun getSpecificOrderIssue(orderId: Long, orderIssueRegistryId: Long): OrderIssueEntity?

    fun insertOrReplace(issue: OrderIssueEntity)

    fun update(issues: List<OrderIssueEntity>)

    suspend fun updateToService()

    fun delete(issue: OrderIssueEntity)

    fun deleteAll()
}
