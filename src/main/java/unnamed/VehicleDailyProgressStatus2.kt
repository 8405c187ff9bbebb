package unnamed

/**
 * How far a vehicle got on the driver's shift (checked out or in, mileage, fuel, checks done), the
 * domain form of the VehicleDailyProgressStatus entity. An entry with no driver or shift date is
 * not yet tied to a shift.
 */
data class VehicleDailyProgressStatus2(
    var id: Long,
    var checkedOut: Boolean,
    var checkedIn: Boolean,
    var vehicleId: Long,
    var driverId: Long?,
    var shiftDate: String?,
    var startMileage: Long?,
    var endMileage: Long?,
    var fuel: Double?,
    var adBlue: Double?,
    var trafficLight: Int?,
    var enableTipVisits: Boolean?,
    var bufferCleared: Boolean?,
    var illegalsChecked: Boolean?,
    var allowManualEntry: Boolean?,
    var equipment: String?,
    var shouldUpdate: Boolean?,
    /** Whether the day's report for this vehicle was sent. */
    var reported: Boolean = false
)
