/*
 * Converts vehicles among the Vehicle database entity, the Vehicle2 model and VehicleResponse,
 * passing twenty-three fields in one fixed order.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.Vehicle
import com.torranix.data.model.responses.VehicleResponse

/**
 * Arguments are positional, so their order must match the Vehicle2 constructor exactly.
 */
fun Vehicle.toVehicle2() = Vehicle2(
    id,
    vehicleId,
    driverName,
    regNumber,
    equipment,
    trafficLight,
    shiftDate,
    startMileage,
    endMileage,
    binRoundId,
    dsRoundId,
    roundName,
    bufferCleared,
    illegalsChecked,
    fuelDouble,
    adBlue,
    enableTipVisits,
    vehicleType,
    allowManualEntry,
    shouldSyncOrders,
    shouldSyncDailyUpdate,
    shouldSyncIssues,
    shouldUpdate,
)

/**
 * Mirror of toVehicle2: the same twenty-three values, in the same order, passed to the Vehicle
 * constructor.
 */
fun Vehicle2.toEntity() = Vehicle(
    id,
    vehicleId,
    driverName,
    regNumber,
    equipment,
    trafficLight,
    shiftDate,
    startMileage,
    endMileage,
    binRoundId,
    dsRoundId,
    roundName,
    bufferCleared,
    illegalsChecked,
    fuelDouble,
    adBlue,
    enableTipVisits,
    vehicleType,
    allowManualEntry,
    shouldSyncOrders,
    shouldSyncDailyUpdate,
    shouldSyncIssues,
    shouldUpdate
)

/**
 * Each null response field falls back to 0, 0.0, an empty string or false, so an all-null response
 * yields only zeros, empty strings and false. id and vehicleType are always 0, whatever the
 * response holds. The response's fuel fills the fuelDouble slot.
 */
fun VehicleResponse.fromResponse() = Vehicle2(
    0,
    vehicleId ?: 0,
    driverName ?: "",
    regNumber ?: "",
    equipment ?: "",
    trafficLight ?: 0,
    shiftDate ?: "",
    startMileage ?: 0,
    endMileage ?: 0,
    binRoundId ?: 0,
    dsRoundId ?: 0,
    roundName ?: "",
    bufferCleared ?: false,
    illegalsChecked ?: false,
    fuel ?: 0.0,
    adBlue ?: 0.0,
    enableTipVisits ?: false,
    vehicleType = 0,
    allowManualEntry ?: false,
    shouldSyncOrders ?: false,
    shouldSyncDailyUpdate ?: false,
    shouldSyncIssues ?: false,
    shouldUpdate ?: false
)
