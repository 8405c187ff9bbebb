/*
 * Records a driver's login timestamp with the shift date it belongs to.
 */
package com.torranix.data.model.requests

class LoginTimeLogRequest(

        val id: Long,
        val driverId: Long,
        val timestamp: String,
        val shiftDate: String

)
