package unnamed

/**
 * Writes one debug line per vehicle: its registration, server id and shift date.
 */
fun MutableList<Vehicle2>.logVehicles() {
    forEach { debug("vehicle ${it.regNumber} (${it.vehicleId}) shift ${it.shiftDate}") }
}
