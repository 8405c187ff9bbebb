/*
 * Stores one accepted size and service pairing for a vehicle, by id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VehicleAccepts(
    @Id var id: Long = 0,
    var sizeId: Long = 0,
    var vehicleId: Long = 0,
    var serviceId: Long = 0
)
