/*
 * Holds one vehicle's shift state as flat, mutable nullable properties with no logic. Every flag,
 * reading and id starts as null, so callers must treat null as not provided rather than as false
 * or zero.
 */
package com.torranix.data.model.responses

class VehicleResponse {
    var driverName: String? = null
    var regNumber: String? = null
    var vehicleId: Long? = null
    var bufferCleared: Boolean? = null
    var illegalsChecked: Boolean? = null
    var enableTipVisits: Boolean? = null
    var trafficLight: Int? = null
    var shouldSyncOrders: Boolean? = null
    var shouldSyncDailyUpdate: Boolean? = null
    var shouldSyncIssues: Boolean? = null
    var equipment: String? = null
    /**
     * Fuel and adBlue are fractional Double readings, while the mileages below are whole-number
     * Long values.
     */
    var fuel: Double? = null
    var adBlue: Double? = null
    var startMileage: Long? = null
    var endMileage: Long? = null
    var dsRoundId: Long? = null
    var binRoundId: Long? = null
    var roundName: String? = null
    var allowManualEntry: Boolean? = null
    var shouldUpdate: Boolean? = null
    var shiftDate: String? = null
}
