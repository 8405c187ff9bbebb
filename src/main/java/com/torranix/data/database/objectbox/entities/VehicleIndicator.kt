/*
 * Persists a named vehicle indicator with its connection type and two daily flags, and links it to
 * a Vehicle through a ToOne relation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import kotlin.jvm.Transient

@Entity
class VehicleIndicator(
    @Id
    var id : Long = 0,
    var name : String = "",
    var connectionType : String = "",
    var morningBufferCleared : Boolean = false,
    var eveningIllegalsChecked : Boolean = false,
    var vehicleId : Long = 0
) {
    @JvmField
    var vehicle: ToOne<Vehicle> = ToOne(this, VehicleIndicator_.vehicle)
    /**
     * Kept out of storage; it holds the store that the ToOne relation needs to load its target.
     */
    @JvmField
    @Transient
    var __boxStore : BoxStore? = null
}
