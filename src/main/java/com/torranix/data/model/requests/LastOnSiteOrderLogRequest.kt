/*
 * Logs an order as last on site for a driver, vehicle and shift date, with a cancel flag.
 */
package com.torranix.data.model.requests

class LastOnSiteOrderLogRequest(
    val id: Long,
    val orderId: Long,
    val shouldCancel: Boolean,
    val driverId: Long,
    val vehicleId: Long,
    val shiftDate: String
)
