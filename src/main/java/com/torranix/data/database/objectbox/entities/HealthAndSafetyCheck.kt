/*
 * Stores one completed health-and-safety check as an ObjectBox record: five fixed question slots,
 * each with a question id, its text, a yes/no answer and details, plus the driver, vehicle, order,
 * customer and shift it belongs to.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HealthAndSafetyCheck(
    @Id var id: Long = 0,
    var direction: String = "",
    var questionId1: Long = 0,
    var question1: String = "",
    var answer1: Boolean = false,
    var details1: String = "",
    var questionId2: Long = 0,
    var question2: String = "",
    var answer2: Boolean = false,
    var details2: String = "",
    var questionId3: Long = 0,
    var question3: String = "",
    var answer3: Boolean = false,
    var details3: String = "",
    var questionId4: Long = 0,
    var question4: String = "",
    var answer4: Boolean = false,
    var details4: String = "",
    var questionId5: Long = 0,
    var question5: String = "",
    var answer5: Boolean = false,
    var details5: String = "",
    var timestamp: String = "",
    var shiftDate: String = "",
    var driverName: String = "",
    var driverId: Long = 0,
    var orderId: Long = 0,
    var vehicleId: Long = 0,
    var customer: String = "",
    var itinerary: String = "",
    var shouldUpdate: Boolean = false
)
