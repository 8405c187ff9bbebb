/*
 * Records a driver's logout timestamp with the shift date it belongs to.
 */
package com.torranix.data.model.requests

class LogoutTimeLogRequest(

        val id: Long,
        val driverId: Long,
        val timestamp: String,
        val shiftDate: String


)
