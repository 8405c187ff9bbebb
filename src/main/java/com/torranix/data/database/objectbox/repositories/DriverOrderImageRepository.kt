/*
 * Stores order images and finds them by orderId, converting OrderImage models with toEntity and
 * toModel. The single-order methods query with equal on orderId, and the multi-order methods query
 * with oneOf on the listed ids. Lookups by image id go straight to the box.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.DriverOrderImage
import com.torranix.data.database.objectbox.entities.DriverOrderImage_
import unnamed.DriverOrderImageProvider
import io.objectbox.Box
import unnamed.OrderImage
import unnamed.toEntity
import unnamed.toModel

class DriverOrderImageRepository(
    private val box: Box<DriverOrderImage>
) : DriverOrderImageProvider {
    override fun deleteImagesForOrder(orderId: Long) {
        box.query().equal(DriverOrderImage_.orderId, orderId).build().find().also { result ->
            box.remove(result)
        }
    }

    override fun getImagesForOrder(orderId: Long): List<OrderImage> =
        box.query().equal(DriverOrderImage_.orderId, orderId).build().find().map {
            it.toModel()
        }

    /**
     * True when at least one image of the order has type "order"; an order with no images gives
     * false.
     */
    override fun hasOrderTypeImages(orderId: Long): Boolean =
        box.query().equal(DriverOrderImage_.orderId, orderId).build().find()
            .any { it.type == "order" }

    override fun save(driverOrderImages: List<OrderImage>) {
        box.put(driverOrderImages.map { it.toEntity() })
    }

    /**
     * Returns null when no image has this id.
     */
    override fun selectImage(imageId: Long): OrderImage? = box.get(imageId)?.toModel()
    /**
     * Removes the images of all listed orders with a single remove call.
     */
    fun deleteAllForOrders(orderIds: List<Long>) {
        box.query().oneOf(DriverOrderImage_.orderId, orderIds.toLongArray()).build().find().also {
            box.remove(it)
        }
    }

    fun getImagesForOrders(orderIds: List<Long>) =
        box.query().oneOf(DriverOrderImage_.orderId, orderIds.toLongArray()).build().find().map {
            it.toModel()
        }
}
