/*
 * Records one named vehicle check for a driver and vehicle on a date as an ObjectBox entity, with
 * checked and shouldUpdate flags and a to-one link to a VehicleCheckRegistry entry.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class VehicleCheck(
    @Id var id: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var date: String = "",
    var checked: Boolean = false,
    var shouldUpdate: Boolean = false,
    var vehicleCheckId: Long = 0,
    var name: String = ""
) {
    /**
     * Kept out of storage; lets ObjectBox resolve the registry relation.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var vehicleCheckRegistry: ToOne<VehicleCheckRegistry> = ToOne(this, VehicleCheck_.vehicleCheckRegistry)
    /**
     * Leaves out both relation fields, so printing never loads the registry target.
     */
    override fun toString(): String {
        return "VehicleCheck(id=$id, driverId=$driverId, vehicleId=$vehicleId, date='$date', checked=$checked, shouldUpdate=$shouldUpdate, vehicleCheckId=$vehicleCheckId, name='$name')"
    }
}
