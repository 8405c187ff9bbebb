/*
 * Turns a server image record into an OrderImage for storing.
 */
package unnamed

import com.torranix.data.model.responses.DriverOrderImageResponse

/**
 * The caller's orderId is written onto each image; it is not read from the response.
 */
object DriverOrderImageMapper {

    /**
     * Missing fields become 0 or "".
     */
    fun toOrderImage(orderId: Long, image: DriverOrderImageResponse): OrderImage = OrderImage(
        id = image.id ?: 0L,
        type = image.type ?: "",
        siteId = image.siteId ?: 0L,
        thumbnailUrl = image.thumbnailUrl ?: "",
        url = image.url ?: "",
        createdAt = image.createdAt ?: "",
        orderId = orderId
    )
}
