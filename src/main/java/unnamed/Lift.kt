package unnamed

/**
 * One lift of a Bin, the domain form of the BinLift entity. trailLocation is the trail point the
 * lift was logged at, or null when none is linked.
 */
class Lift(
    var id: Long,
    var weight: String,
    var weightString: String,
    var shouldUpdate: Boolean,
    var index: Long,
    var labelIndex: Int,
    var binLiftsId: Long,
    var transaction: Int,
    var timestamp: String,
    var locationId: Long,
    var trailLocation: TrailLocationEntity?
) {
    companion object {
        /**
         * A new lift, not yet stored, with the values BinLiftRepository.createDefault gives one.
         */
        @JvmStatic
        fun create(): Lift = Lift(0, "0", "", false, 0, 0, 0, 0, getNowIsoString(), 0, null)
    }

    override fun toString(): String {
        return "Lift(id=$id, weight='$weight', weightString='$weightString', shouldUpdate=$shouldUpdate, " +
            "index=$index, labelIndex=$labelIndex, binLiftsId=$binLiftsId, transaction=$transaction, " +
            "timestamp='$timestamp', locationId=$locationId, trailLocation=$trailLocation)"
    }
}
