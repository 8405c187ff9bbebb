package unnamed

/**
 * A group of orders still missing lifts, the domain form of the FixLiftsQueue entity. orders holds
 * the ids of the grouped orders as text.
 */
data class OrderGroupEntity(
    val id: Long,
    var liftsMissing: Int,
    val orders: String
)
