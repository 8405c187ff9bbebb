/*
 * Stores one group of lifts for an order, driver and vehicle, and holds its BinLift rows through a
 * to-many relation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class BinLifts(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var actualQuantity: Int = 0,
    var confirmed: Boolean = false,
    var connectionData: String = "",
    var shouldUpdate: Boolean = false,
    var saved: Boolean = false
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Points to the BinLift rows of this group, and each BinLift also links back to a BinLifts
     * row.
     */
    @JvmField
    var lifts: ToMany<BinLift> = ToMany(this, BinLifts_.lifts)
}
