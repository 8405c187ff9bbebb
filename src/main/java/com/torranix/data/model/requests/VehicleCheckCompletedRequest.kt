/*
 * Immutable request reporting one vehicle check result for a driver and a vehicle.
 */
package com.torranix.data.model.requests

/**
 * vehicleCheckRegistry may be null, and every other field is required.
 */
class VehicleCheckCompletedRequest(val id: Long, val driverId: Long, val vehicleId: Long, val date: String,
                                   val checked: Boolean, val shouldUpdate: Boolean, val vehicleCheckId: Long,
                                   val name: String, val type: String,
                                   val vehicleCheckRegistry: VehicleCheckRegistryRequest?)
