package unnamed

/**
 * A group of orders still missing lifts, the domain form of the FixLiftsQueue entity. orders holds
 * the ids of the grouped orders as text.
 */
data class OrderGroupEntity(
    val id: Long,
    var liftsMissing: Int,
    val orders: String
) {
    /**
     * The order ids held in orders, in their listed order: "12, 34" gives [12, 34]. Blank entries
     * are skipped; a non-numeric entry throws NumberFormatException.
     */
    val orderIds: List<Long>
        get() = orders.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { it.toLong() }
}
