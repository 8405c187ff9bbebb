package unnamed

/**
 * A vehicle the driver can work with on a shift, the domain form of the Vehicle entity. id is the
 * local key; vehicleId is the server's id of the vehicle.
 */
class Vehicle2(
    var id: Long,
    var vehicleId: Long,
    var driverName: String,
    var regNumber: String,
    var equipment: String,
    var trafficLight: Int,
    var shiftDate: String,
    var startMileage: Long,
    var endMileage: Long,
    var binRoundId: Long,
    var dsRoundId: Long,
    var roundName: String,
    var bufferCleared: Boolean,
    var illegalsChecked: Boolean,
    var fuelDouble: Double,
    var adBlue: Double,
    var enableTipVisits: Boolean,
    var vehicleType: Int,
    var allowManualEntry: Boolean,
    var shouldSyncOrders: Boolean,
    var shouldSyncDailyUpdate: Boolean,
    var shouldSyncIssues: Boolean,
    var shouldUpdate: Boolean
) {
    override fun toString(): String {
        return "Vehicle2(id=$id, vehicleId=$vehicleId, driverName='$driverName', regNumber='$regNumber', " +
            "equipment='$equipment', trafficLight=$trafficLight, shiftDate='$shiftDate', " +
            "startMileage=$startMileage, endMileage=$endMileage, binRoundId=$binRoundId, dsRoundId=$dsRoundId, " +
            "roundName='$roundName', bufferCleared=$bufferCleared, illegalsChecked=$illegalsChecked, " +
            "fuelDouble=$fuelDouble, adBlue=$adBlue, enableTipVisits=$enableTipVisits, vehicleType=$vehicleType, " +
            "allowManualEntry=$allowManualEntry, shouldSyncOrders=$shouldSyncOrders, " +
            "shouldSyncDailyUpdate=$shouldSyncDailyUpdate, shouldSyncIssues=$shouldSyncIssues, " +
            "shouldUpdate=$shouldUpdate)"
    }
}
