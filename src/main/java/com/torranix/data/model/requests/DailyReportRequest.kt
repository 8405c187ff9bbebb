/*
 * A driver's daily report for a vehicle: description, who it was reported to, timestamp, accident
 * and injury flags, and a shouldUpdate flag.
 */
package com.torranix.data.model.requests

class DailyReportRequest(

        val id: Long,
        val driverId: Long,
        val vehicleId: Long,
        val reportedTo: String,
        val description: String,
        val timestamp: String,
        val accident: Boolean,
        val injury: Boolean,
        val shouldUpdate: Boolean


)
