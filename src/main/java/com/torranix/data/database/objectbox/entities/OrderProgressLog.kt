/*
 * Records one progress entry of an order with driver, vehicle, progress and location ids and
 * string timestamps. ObjectBox assigns id on the first put while it is 0, and trailLocation links
 * one TrailLocation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class OrderProgressLog(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var orderDate: String = "",
    var progressId: Long = 0,
    var timestamp: String = "",
    var locationServerId: Long = 0,
    var locationId: Long = 0,
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var trailLocation: ToOne<TrailLocation> = ToOne(this, OrderProgressLog_.trailLocation)
}
