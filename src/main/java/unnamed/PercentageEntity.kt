package unnamed

/**
 * The share of an order's load in one smart waste grade, the domain form of the Percentage entity.
 * defaultGrade is the grade of gradeId, when known.
 */
class PercentageEntity(
    var id: Long,
    var gradeId: Long,
    var orderId: Long,
    var percentage: Int,
    var shouldUpdate: Boolean,
    var defaultGrade: SwpGrade?
) {
    override fun toString(): String {
        return "PercentageEntity(id=$id, gradeId=$gradeId, orderId=$orderId, percentage=$percentage, " +
            "shouldUpdate=$shouldUpdate, defaultGrade=$defaultGrade)"
    }
}
