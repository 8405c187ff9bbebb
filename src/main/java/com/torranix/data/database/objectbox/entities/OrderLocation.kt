package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class OrderLocation(
    var orderId: Long = 0,
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Printing resolves driverOrder.target and the lazily loaded services list, so calling this
     * may read from the store.
     */
    override fun toString(): String {
        return "OrderLocation(orderId=$orderId, arrival=$arrival, exit=$exit, driverOrder=${driverOrder.target}, services=$services)"
    }

    // ONE to MANY
    lateinit var services: ToMany<Location>

    // ONE to ONE
    lateinit var driverOrder: ToOne<DriverOrder>

    // ONE to ONE
    lateinit var exit: ToOne<Location>

    // ONE to ONE
    lateinit var arrival: ToOne<Location>
}
