/*
 * Records an illegal lift with its driver, vehicle, bin round, date, time and weight string.
 */
package com.torranix.data.model.requests

class IllegalLiftsRequest(

    val id: Long,
    val driverId: Long,
    val vehicleId: Long,
    val binRoundId: Long,
    val dateTime: String,
    val time: String,
    val weightString: String,
    val shouldUpdate: Boolean

)
