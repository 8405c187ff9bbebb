/*
 * Converts a vehicle's daily progress between the stored entity, the domain class and the request
 * sent to the server. The entity and domain forms carry the same eighteen fields, so a value
 * survives a round trip through toDailyProgressStatus and toEntity unchanged. A field added to one
 * side must be added to the other, or it is lost on the way back. The request carries only part of
 * the entry and fills its gaps with defaults.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleDailyProgressStatus
import com.torranix.data.model.requests.VehicleRequest

/**
 * Nulls pass through as nulls here; only toRequest replaces them with defaults.
 */
fun VehicleDailyProgressStatus.toDailyProgressStatus(): VehicleDailyProgressStatus2 = VehicleDailyProgressStatus2(
    id = id,
    checkedOut = checkedOut,
    checkedIn = checkedIn,
    vehicleId = vehicleId,
    driverId = driverId,
    shiftDate = shiftDate,
    startMileage = startMileage,
    endMileage = endMileage,
    fuel = fuel,
    adBlue = adBlue,
    trafficLight = trafficLight,
    enableTipVisits = enableTipVisits,
    bufferCleared = bufferCleared,
    illegalsChecked = illegalsChecked,
    allowManualEntry = allowManualEntry,
    equipment = equipment,
    shouldUpdate = shouldUpdate,
    reported = reported
)

/**
 * Keeps the id as given, so an entry read through toDailyProgressStatus comes back with its own
 * id.
 */
fun VehicleDailyProgressStatus2.toEntity(): VehicleDailyProgressStatus = VehicleDailyProgressStatus(
    id = id,
    checkedOut = checkedOut,
    checkedIn = checkedIn,
    vehicleId = vehicleId,
    driverId = driverId,
    shiftDate = shiftDate,
    startMileage = startMileage,
    endMileage = endMileage,
    fuel = fuel,
    adBlue = adBlue,
    trafficLight = trafficLight,
    enableTipVisits = enableTipVisits,
    bufferCleared = bufferCleared,
    illegalsChecked = illegalsChecked,
    allowManualEntry = allowManualEntry,
    equipment = equipment,
    shouldUpdate = shouldUpdate,
    reported = reported
)

/**
 * Missing values are sent as 0, "" or false.
 */
fun VehicleDailyProgressStatus.toRequest(): VehicleRequest = VehicleRequest(
    id = id,
    vehicleId = vehicleId,
    equipment = equipment ?: "",
    trafficLight = trafficLight ?: 0,
    shiftDate = shiftDate ?: "",
    startMileage = startMileage ?: 0L,
    endMileage = endMileage ?: 0L,
    bufferCleared = bufferCleared ?: false,
    illegalsChecked = illegalsChecked ?: false,
    fuel = fuel ?: 0.0,
    adblue = adBlue ?: 0.0,
    enableTipVisits = enableTipVisits ?: false,
    allowManualEntry = allowManualEntry ?: false,
    shouldUpdate = shouldUpdate ?: false
)
