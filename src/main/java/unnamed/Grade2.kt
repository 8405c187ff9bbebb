package unnamed

/**
 * A grade collected for an order, the domain form of the OrderGrade entity: a copy of the registry
 * grade gradeId.
 */
data class Grade2(
    val id: Long,
    val orderId: Long,
    val gradeId: Long,
    val name: String,
    val classId: Long,
    val code: String,
    val isProduct: Boolean,
    val isHazardous: Boolean
)
