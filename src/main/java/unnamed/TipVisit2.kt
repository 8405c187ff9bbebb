package unnamed

/**
 * A visit to a tip (or supplier) site with its weighings, the domain form of the TipVisit entity.
 * site, grade and trailLocation are the records of tipSiteId, gradeId and locationId, when known.
 */
class TipVisit2(
    var id: Long,
    var orderId: Long,
    var vehicleId: Long,
    var driverId: Long,
    var gross: Int,
    var tare: Int,
    var net: Int,
    var paidWeight: Int,
    var ticketNumber: String,
    var timestamp: String,
    var grossTimestamp: String,
    var tareTimestamp: String,
    var binRoundId: Long,
    var shiftDate: String,
    var signature: ByteArray?,
    var signatureUrl: String,
    var shouldUpdate: Boolean,
    var shouldUpdateSignature: Boolean,
    var acceptedSignatureTerms: Boolean,
    var tipSiteId: Long,
    var gradeId: Long,
    var isTruckTipVisit: Boolean,
    var printName: String,
    var trailLocation: TrailLocationEntity?,
    var locationServerId: Long,
    var locationId: Long,
    var site: Site?,
    var grade: Grade?,
    var deductions: List<Deduction2>
) {
    override fun toString(): String {
        return "TipVisit2(id=$id, orderId=$orderId, vehicleId=$vehicleId, driverId=$driverId, gross=$gross, " +
            "tare=$tare, net=$net, paidWeight=$paidWeight, ticketNumber='$ticketNumber', timestamp='$timestamp', " +
            "grossTimestamp='$grossTimestamp', tareTimestamp='$tareTimestamp', binRoundId=$binRoundId, " +
            "shiftDate='$shiftDate', signatureUrl='$signatureUrl', shouldUpdate=$shouldUpdate, " +
            "shouldUpdateSignature=$shouldUpdateSignature, acceptedSignatureTerms=$acceptedSignatureTerms, " +
            "tipSiteId=$tipSiteId, gradeId=$gradeId, isTruckTipVisit=$isTruckTipVisit, printName='$printName', " +
            "trailLocation=$trailLocation, locationServerId=$locationServerId, locationId=$locationId, " +
            "site=$site, grade=$grade, deductions=$deductions)"
    }

    /**
     * Set once the driver has submitted the visit form.
     */
    var isCompleted: Boolean = false

    /**
     * The driver's notes on the visit: the supplier visit's form writes them where the tip visit's
     * ticket number goes, so they are stored and sent as the ticket reference.
     */
    var notes: String
        get() = ticketNumber
        set(value) {
            ticketNumber = value
        }
}
