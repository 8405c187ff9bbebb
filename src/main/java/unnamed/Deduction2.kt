package unnamed

/**
 * A weight deducted for one grade of an order at a tip visit, the domain form of the Deduction
 * entity. grade is the registry grade of gradeId, when known.
 */
class Deduction2(
    var id: Long,
    var orderId: Long,
    var weight: Int,
    var gradeId: Long,
    var shouldUpdate: Boolean,
    var tipVisitId: Long,
    var grade: Grade?
) {
    override fun toString(): String {
        return "Deduction2(id=$id, orderId=$orderId, weight=$weight, gradeId=$gradeId, " +
            "shouldUpdate=$shouldUpdate, tipVisitId=$tipVisitId, grade=$grade)"
    }
}
