/*
 * Stores one recorded lift as an ObjectBox row, linked to its parent BinLifts group and to a
 * TrailLocation, with a multi-line text form.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class BinLift(
    @Id var id: Long = 0,
    var weight: String = "",
    var weightString: String = "",
    var shouldUpdate: Boolean = false,
    var index: Long = 0,
    var labelIndex: Int = 0,
    var binLiftsId: Long = 0,
    var transaction: Int = 0,
    var timestamp: String = "",
    var locationId: Long = 0
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var binLifts: ToOne<BinLifts> = ToOne(this, BinLift_.binLifts)
    @JvmField
    var trailLocation: ToOne<TrailLocation> = ToOne(this, BinLift_.trailLocation)
    /**
     * Prints only some fields, leaving out labelIndex, timestamp and locationId, and removes CRLF
     * pairs from weightString so it stays on one line.
     */
    override fun toString(): String {
        return """
               Lift{id=$id
               weight='$weight'
               weightString='${weightString.replace("\r\n", "")}'
               shouldUpdate=$shouldUpdate
               index=$index
               binLiftsId=$binLiftsId
               transaction=$transaction}
               """.trimIndent()
    }
}
