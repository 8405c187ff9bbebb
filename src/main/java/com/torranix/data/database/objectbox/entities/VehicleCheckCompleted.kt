/*
 * Holds the same check fields as VehicleCheck plus a nullable type, as a separate ObjectBox entity
 * with no registry link.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VehicleCheckCompleted(
    @Id var id: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var date: String = "",
    var checked: Boolean = false,
    var shouldUpdate: Boolean = false,
    var vehicleCheckId: Long = 0,
    var name: String = "",
    var type : String? = ""
) {
    /**
     * Wraps type in quotes, so a null type prints as 'null'.
     */
    override fun toString(): String {
        return "VehicleCheckCompleted(id=$id, driverId=$driverId, vehicleId=$vehicleId, date='$date', checked=$checked, shouldUpdate=$shouldUpdate, vehicleCheckId=$vehicleCheckId, name='$name', type='$type')"
    }
}
