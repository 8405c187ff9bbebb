/*
 * Records one lift for an order: tag, timestamp, location id, weight, an inOrOut code and a
 * shouldUpdate flag. It links one TrailLocation and one RfidLifts row, and rfidLiftsId has the
 * name ObjectBox gives the rfidLifts relation's target id, so it holds that link's stored id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class RfidLift(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var tag: String = "",
    var timestamp: String = "",
    var locationId: Long = 0,
    var weight: Int = 0,
    var inOrOut: Int = 0,
    var shouldUpdate: Boolean = false,
    var rfidLiftsId: Long = 0,
) {
    /**
     * Set by ObjectBox so both ToOne links can load; not persisted.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Prints both ToOne wrappers as well as the plain fields.
     */
    override fun toString(): String =
        "RfidLift(id=$id, orderId=$orderId, tag='$tag', timestamp='$timestamp', locationId=$locationId, weight=$weight, inOrOut=$inOrOut, shouldUpdate=$shouldUpdate, rfidLiftsId=$rfidLiftsId, trailLocation=$trailLocation, rfidLifts=$rfidLifts)"

    @JvmField
    var rfidLifts: ToOne<RfidLifts> = ToOne(this, RfidLift_.rfidLifts)
    // ONE to ONE
    @JvmField
    var trailLocation: ToOne<TrailLocation> = ToOne(this, RfidLift_.trailLocation)
}
