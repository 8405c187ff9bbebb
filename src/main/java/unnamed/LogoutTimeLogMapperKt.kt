/*
 * Copies a stored logout time log's id, driver, timestamp and shift date into an upload request.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.LogoutTimeLog
import com.torranix.data.model.requests.LogoutTimeLogRequest

fun LogoutTimeLog.toRequest(): LogoutTimeLogRequest = LogoutTimeLogRequest(
    id = id,
    driverId = driverId,
    timestamp = timestamp,
    shiftDate = shiftDate
)
