/*
 * Immutable record of a driver id, next vehicle id, next shift date string and checkSetup flag.
 */
package unnamed

data class DriverInformationEntity(
    val id: Long,
    val nextVehicleId: Long,
    val nextShiftDate: String,
    val checkSetup: Boolean
)
