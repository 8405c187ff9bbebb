/*
 * Keeps a log copy of an order's locations, keyed by the caller-set orderId with an optional
 * driverId. Arrival and exit each link to one LocationLog and services to many, like OrderLocation
 * but with no driver order relation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class OrderLocationLog(
    @Id(assignable = true) var orderId: Long = 0,
    var driverId: Long? = null,
) {
    /**
     * Filled by ObjectBox so the LocationLog relations can resolve; not stored.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    override fun toString(): String {
        return "OrderLocationLog(orderId=$orderId, arrival=${arrival}, exit=${exit}, services=${services})"
    }

    // ONE to MANY
    @JvmField
    var services: ToMany<LocationLog> = ToMany(this, OrderLocationLog_.services)
    // ONE to ONE
    @JvmField
    var exit: ToOne<LocationLog> = ToOne(this, OrderLocationLog_.exit)
    // ONE to ONE
    @JvmField
    var arrival: ToOne<LocationLog> = ToOne(this, OrderLocationLog_.arrival)
}
