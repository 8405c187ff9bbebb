/*
 * Stores one vehicle's shift record as an ObjectBox entity: vehicle and driver, start and end
 * mileage, round ids, fuel and AdBlue amounts, permission switches, and flags marking orders,
 * daily update, issues or the record itself for syncing.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The ObjectBox id stays 0 until the first put assigns one; vehicleId is an ordinary field with no
 * uniqueness rule, so several rows can share it.
 */
@Entity
class Vehicle(
    @Id var id: Long = 0,
    var vehicleId: Long = 0,
    var driverName: String = "",
    var regNumber: String = "",
    var equipment: String = "",
    var trafficLight: Int = 0,
    var shiftDate: String = "",
    var startMileage: Long = 0,
    var endMileage: Long = 0,
    var binRoundId: Long = 0,
    var dsRoundId: Long = 0,
    var roundName: String = "",
    var bufferCleared: Boolean = false,
    var illegalsChecked: Boolean = false,
    var fuelDouble: Double = 0.0,
    var adBlue: Double = 0.0,
    var enableTipVisits: Boolean = false,
    var vehicleType: Int = 0,
    var allowManualEntry: Boolean = false,
    var shouldSyncOrders : Boolean = false,
    var shouldSyncDailyUpdate : Boolean = false,
    var shouldSyncIssues : Boolean = false,
    var shouldUpdate : Boolean = false,
)
