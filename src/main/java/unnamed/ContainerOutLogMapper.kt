/*
 * Copies a ContainerOutLog's id and containerOutId into a ContainerOutLogRequest; no other fields
 * are carried.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ContainerOutLog
import com.torranix.data.model.requests.ContainerOutLogRequest

object ContainerOutLogMapper {
    fun toRequest(log: ContainerOutLog): ContainerOutLogRequest =
        ContainerOutLogRequest(id = log.id, containerOutId = log.containerOutId)
}
