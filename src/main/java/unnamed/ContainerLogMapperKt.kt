/*
 * Copies a ContainerInLog's id and containerInId into a ContainerInLogRequest, and nothing else.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ContainerInLog
import com.torranix.data.model.requests.ContainerInLogRequest

fun ContainerInLog.toRequest(): ContainerInLogRequest =
    ContainerInLogRequest(id = id, containerInId = containerInId)
