/*
 * Holds an issue recorded against an order and linked to an issue registry entry, and the
 * companion factory builds new issues from that entry. The natural order puts higher registry ids
 * first: comparing ids 3 and 7 gives -(-1) = 1, so 7 sorts ahead of 3.
 */
package unnamed

data class OrderIssueEntity(
    var id: Long,
    var description: String,
    var shouldUpdate: Boolean,
    val orderId: Long,
    var timestamp: String,
    var shiftDate: String,
    var checked: Boolean,
    val orderIssueRegistryId: Long,
    val missed: Int,
    val option: Int,
    val isContaminated: Boolean,
    val requiresPhoto: Boolean,
    val issueName: String,
) : Comparable<OrderIssueEntity> {
    // Sorts by registry id, descending
    override fun compareTo(other: OrderIssueEntity) = -orderIssueRegistryId.compareTo(other.orderIssueRegistryId)
    /**
     * New issues start with id 0 and with shouldUpdate and checked both false. The missed and
     * option values and the photo and contamination flags are copied from the registry entry.
     */
    companion object OrderIssueFactory {
        @JvmStatic
        fun create(
            registry: OrderIssueRegistryEntity,
            orderId: Long,
            shiftDate: String
        ): OrderIssueEntity {
            // Both description and issueName take the registry's name; timestamp is the
            // creation time.
            return OrderIssueEntity(
                id = 0L,
                description = registry.name,
                shouldUpdate = false,
                orderId = orderId,
                timestamp = getNowIsoString(),
                shiftDate = shiftDate,
                checked = false,
                orderIssueRegistryId = registry.id,
                missed = registry.missed,
                option = registry.option,
                isContaminated = registry.isContaminated,
                requiresPhoto = registry.requiresPhoto,
                issueName = registry.name
            )
        }
    }
}
