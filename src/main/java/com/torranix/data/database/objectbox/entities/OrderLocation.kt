/*
 * Stores one order's locations as an ObjectBox entity keyed by the caller-set orderId, so a second
 * put with the same id replaces the row. ToOne relations link a DriverOrder and the arrival and
 * exit Locations, and a ToMany holds the service Locations.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class OrderLocation(
    @Id(assignable = true) var orderId: Long = 0,
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    override fun toString(): String {
        return "OrderLocation(orderId=$orderId, arrival=$arrival, exit=$exit, driverOrder=${driverOrder.target}, services=$services)"
    }

    // ONE to MANY
    @JvmField
    var services: ToMany<Location> = ToMany(this, OrderLocation_.services)
    // ONE to ONE
    @JvmField
    var driverOrder: ToOne<DriverOrder> = ToOne(this, OrderLocation_.driverOrder)
    // ONE to ONE
    @JvmField
    var exit: ToOne<Location> = ToOne(this, OrderLocation_.exit)
    // ONE to ONE
    @JvmField
    var arrival: ToOne<Location> = ToOne(this, OrderLocation_.arrival)
}
