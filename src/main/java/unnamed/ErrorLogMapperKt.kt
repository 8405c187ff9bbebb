/*
 * Copies error records field by field between the stored ErrorLog, the app's ErrorLogModel and the
 * ErrorLogRequest sent to the server.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ErrorLog
import com.torranix.data.model.requests.ErrorLogRequest

/**
 * The model's code keeps its default of "", because the stored record has no code.
 */
fun ErrorLog.toDomain(): ErrorLogModel = ErrorLogModel(
    id = id,
    kind = kind,
    exceptionMessage = exceptionMessage,
    error = error,
    url = url,
    type = type,
    status = status,
    userId = userId,
    datetime = datetime,
    shouldUpdate = shouldUpdate
)

/**
 * A null error is stored as "".
 */
fun ErrorLogModel.toEntity(): ErrorLog = ErrorLog(
    id = id,
    kind = kind,
    exceptionMessage = exceptionMessage,
    error = error,
    url = url,
    type = type,
    status = status,
    userId = userId,
    datetime = datetime,
    shouldUpdate = shouldUpdate
)

/**
 * Builds the upload request directly from the stored record, without going through the model.
 */
fun ErrorLog.toRequest(): ErrorLogRequest = ErrorLogRequest(
    id = id,
    kind = kind,
    exceptionMessage = exceptionMessage,
    error = error,
    url = url,
    type = type,
    status = status,
    userId = userId,
    datetime = datetime,
    shouldUpdate = shouldUpdate
)
