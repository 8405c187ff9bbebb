package unnamed

import com.torranix.data.database.objectbox.entities.CriticalError

object CriticalErrorMapper {

    /**
     * A new record is stored as pending (shouldUpdate true); the username becomes the driver name.
     */
    fun toEntity(error: CriticalErrorData): CriticalError = CriticalError(
        id = error.id,
        url = error.url,
        message = error.message,
        payload = error.payload,
        code = error.code,
        driverId = error.driverId,
        driverName = error.username,
        date = error.date,
        datetime = error.datetime,
        shouldUpdate = true
    )
}
