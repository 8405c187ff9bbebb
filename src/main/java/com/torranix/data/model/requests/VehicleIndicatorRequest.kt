/*
 * Immutable request holding a vehicle's connection type and two boolean check flags.
 */
package com.torranix.data.model.requests

class VehicleIndicatorRequest(val id: Long, val name: String, val connectionType: String,
                              val morningBufferCleared: Boolean, val eveningIllegalsChecked: Boolean,
                              val vehicleId: Long)
