/*
 * Data record for an RFID lift, with mutable tag, timestamp, location, weight, inOrOut and
 * shouldUpdate fields and an optional TrailLocationEntity.
 */
package unnamed

data class RfidLiftEntity(
    val id: Long,
    val orderId: Long,
    var tag: String,
    var timestamp: String,
    var locationId: Long,
    var weight: Int,
    var inOrOut: Int,
    var shouldUpdate: Boolean,
    var trailLocation: TrailLocationEntity?,
    val rfidLiftsId: Long
) {

    /**
     * Writes a fixed sentinel text that isTagUnavailable matches exactly, so a real tag with the
     * same text also reads as unavailable.
     */
    fun markTagUnavailable() {
        tag = "tag unavailable"
    }

    fun isTagUnavailable(): Boolean {
        return tag == "tag unavailable"
    }

    /**
     * Unlike the generated form, this puts tag and timestamp in quotes.
     */
    override fun toString(): String {
        return "RfidLiftEntity(id=$id, orderId=$orderId, tag='$tag', timestamp='$timestamp', locationId=$locationId, " +
            "weight=$weight, inOrOut=$inOrOut, shouldUpdate=$shouldUpdate, trailLocation=$trailLocation, " +
            "rfidLiftsId=$rfidLiftsId)"
    }

    companion object
}
