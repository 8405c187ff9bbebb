/*
 * Immutable request carrying a vehicle's state for a shift date, including mileage, fuel levels
 * and check flags.
 */
package com.torranix.data.model.requests

/**
 * Mileages are Longs and fuel amounts are Doubles, and no field is nullable.
 */
class VehicleRequest(val id: Long, val vehicleId: Long, val equipment: String, val trafficLight: Int,
                     val shiftDate: String, val startMileage: Long, val endMileage: Long,
                     val bufferCleared: Boolean, val illegalsChecked: Boolean, val fuel: Double,
                     val adblue: Double, val enableTipVisits: Boolean, val allowManualEntry: Boolean,
                     val shouldUpdate: Boolean)
