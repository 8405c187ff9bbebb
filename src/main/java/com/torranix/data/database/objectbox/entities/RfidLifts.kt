/*
 * ObjectBox entity for one RFID lift record tied to an order, driver and vehicle, whose rfids
 * relation holds the linked RfidLift rows.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class RfidLifts(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var confirmed: Boolean = false,
    var actualQuantity: Int = 0,
    var timestamp: String ="",
    var shouldUpdate: Boolean = false,
    var saved: Boolean = false
){
    /**
     * ObjectBox sets this store reference when the object is put or read, and the rfids relation
     * needs it to load its targets.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var rfids: ToMany<RfidLift> = ToMany(this, RfidLifts_.rfids)
}
