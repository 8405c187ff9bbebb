/*
 * Persists a group of lifts for one order in ObjectBox, with a quantity and status flags; its
 * FakeLift members are found through a backlink rather than stored here.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import kotlin.jvm.Transient

@Entity
class FakeLifts(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var actualQuantity: Int = 0,
    var confirmed: Boolean = false,
    var shouldUpdate: Boolean = false,
    var hasSide: Boolean = false,
    var saved: Boolean = false
) {

    // Set by ObjectBox to resolve the relations of this entity.
    @JvmField
    @Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    /**
     * Lists every FakeLift whose fakeLifts relation targets this group.
     */
    @Backlink(to = "fakeLifts")
    @JvmField
    var lifts: ToMany<FakeLift> = ToMany(this, FakeLifts_.lifts)
}
