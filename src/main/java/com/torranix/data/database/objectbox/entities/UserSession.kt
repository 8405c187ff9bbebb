/*
 * Persists one login session as an ObjectBox entity: string timestamps, shift date, sync and
 * login/logout flags, and the user and driver ids, with a to-one link to a User record.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class UserSession(
    @Id var id: Long = 0,
    var loginTimestamp: String = "",
    var logoutTimestamp: String = "",
    var lastUpdateTimestamp: String = "",
    var shiftDate: String = "",
    var dailyUpdateRequired: Boolean = false,
    var syncSuccess: Boolean = false,
    var syncImagesSuccess: Boolean = false,
    var lastNextVehicleUpdate: Long = 0,
    var forceSyncUpdate: Boolean = false,
    var firstSyncDone: Boolean = false,
    var login: Boolean = false,
    var logout: Boolean = false,
    var userId: Long = 0,
    var driverId: Long = 0
) {
    /**
     * Not stored; ObjectBox sets it on put or read so the user relation can resolve its target.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var user: ToOne<User> = ToOne(this, UserSession_.user)
}
