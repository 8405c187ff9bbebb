/*
 * Holds a driver's next shift details, each nullable and null until set.
 */
package com.torranix.data.model.responses

class DriverInformationResponse {
    var id: Long? = null
    var nextShiftDate: String? = null
    var nextVehicleId: Long? = null
    var checkSetup: Boolean? = null
}
