/*
 * Persists one lift of an order in ObjectBox, sortable by index and linked by ToOne relations to a
 * parent FakeLifts group and to a TrailLocation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import kotlin.jvm.Transient

@Entity
class FakeLift(
    @Id var id: Long = 0,
    var index: Int = 0,
    var timestamp: String = "",
    var orderId: Long = 0,
    var doubleLift: Boolean = false,
    var hasDoubleLift: Boolean = false,
    var hasParentLift: Boolean = false,
    var canEdit: Boolean = true,
    var side: Int = 0,
    var shouldUpdate: Boolean = false,
    var hasSide: Boolean = false,
    var locationId: Long = 0,
    var fakeLiftsId: Long = 0
) : Comparable<FakeLift> {

    // Set by ObjectBox to resolve the relations of this entity.
    @JvmField
    @Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    @JvmField
    var fakeLifts: ToOne<FakeLifts> = ToOne(this, FakeLift_.fakeLifts)
    @JvmField
    var trailLocation: ToOne<TrailLocation> = ToOne(this, FakeLift_.trailLocation)

    /**
     * Sorts by index ascending. Equal indexes compare as 0.
     */
    override fun compareTo(other: FakeLift): Int {
        // Index 2 against 5 gives a negative result, so sorting puts the lift with index 2 first.
        return index.compareTo(other.index)
    }
}
