/*
 * Turns a stored login time into the request that uploads it, keeping its local id.
 */
package com.torranix.data.database.objectbox.mappers

import com.torranix.data.database.objectbox.entities.LoginTimeLog
import com.torranix.data.model.requests.LoginTimeLogRequest

fun LoginTimeLog.toRequest(): LoginTimeLogRequest = LoginTimeLogRequest(
    id = id,
    driverId = driverId,
    timestamp = timestamp,
    shiftDate = shiftDate
)
