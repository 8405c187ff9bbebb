/*
 * Declares storage access to order images, keyed by order id, with lookup of a single image by its
 * own id.
 */
package unnamed

/**
 * The office images of each order.
 */
interface DriverOrderImageProvider {
    fun deleteImagesForOrder(orderId: Long)

    fun getImagesForOrder(orderId: Long): List<OrderImage>

    fun hasOrderTypeImages(orderId: Long): Boolean

    fun save(driverOrderImages: List<OrderImage>)

    fun selectImage(imageId: Long): OrderImage?
}
