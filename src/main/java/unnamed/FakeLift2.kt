package unnamed

/**
 * The fake lifts of one order, the domain form of the FakeLifts entity. isSaved is the entity's
 * saved flag.
 */
class FakeLift2(
    var id: Long,
    var orderId: Long,
    var actualQuantity: Int,
    var confirmed: Boolean,
    var shouldUpdate: Boolean,
    var hasSide: Boolean,
    var isSaved: Boolean,
    var lifts: List<FakeLiftEntity>
) {
    override fun toString(): String {
        return "FakeLift2(id=$id, orderId=$orderId, actualQuantity=$actualQuantity, confirmed=$confirmed, " +
            "shouldUpdate=$shouldUpdate, hasSide=$hasSide, isSaved=$isSaved, lifts=$lifts)"
    }
}
