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
) : Comparable<Vehicle2> {

    /** Set by the download sync on a vehicle first seen in this run; not stored. */
    var isNew: Boolean = false

    /** Whether the vehicle's orders are sorted by hand; nothing the app receives carries it, so it stays false. */
    var isManualSort: Boolean = false

    /**
     * Two vehicles are the same when the server id and the shift date match, so a sync can match
     * the stored vehicles with the ones the server sends.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vehicle2) return false
        return vehicleId == other.vehicleId && shiftDate == other.shiftDate
    }

    override fun hashCode(): Int = 31 * vehicleId.hashCode() + shiftDate.hashCode()

    /** Sorted by registration number. */
    override fun compareTo(other: Vehicle2): Int = regNumber.compareTo(other.regNumber)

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

    /**
     * Cloud weighing equipment (Precia Molen, Elte, MOBA cloud or any "cloud" kind) reports lifts
     * the driver records as fake lifts.
     */
    fun hasFakeLifts(): Boolean =
        equipment.isNotBlank() && (equipment == "precia_molen" || equipment == "elte" ||
                equipment == "moba_cloud" || equipment.contains("cloud"))

    /**
     * Equipment the app reads weights from over USB or Bluetooth: any set equipment that is not
     * cloud equipment. Blank equipment does neither.
     */
    fun canReadWeights(): Boolean = equipment.isNotBlank() && !hasFakeLifts()
}
