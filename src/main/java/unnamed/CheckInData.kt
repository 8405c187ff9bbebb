package unnamed

/**
 * What the driver enters during check-in: whether a road traffic accident happened or anyone was
 * injured, the incident details and to whom it was reported, the start and end odometer readings,
 * and the fuel and AdBlue added this shift. The pages edit one instance in place.
 */
class CheckInData(
    var roadTrafficAccident: Boolean = false,
    var injuries: Boolean = false,
    var incidentDetails: String = "",
    var reportedTo: String = "",
    var startMileage: Long = 0L,
    var endMileage: Long = 0L,
    var fuelQuantity: Double = 0.0,
    var adBlueQuantity: Double = 0.0
) {
    override fun toString(): String {
        return "CheckInData(roadTrafficAccident=$roadTrafficAccident, injuries=$injuries, " +
            "incidentDetails='$incidentDetails', reportedTo='$reportedTo', startMileage=$startMileage, " +
            "endMileage=$endMileage, fuelQuantity=$fuelQuantity, adBlueQuantity=$adBlueQuantity)"
    }
}
