/*
 * Holds one order record for a vehicle as flat, mutable properties with no logic of its own. Every
 * property starts as null, so a value that was never assigned reads as null rather than a default,
 * and callers must check each one before use.
 */
package com.torranix.data.model.responses

class VehicleOrderNextDayResponse {
    var sort: Int? = null
    var id: Long? = null
    var categoryId: Long? = null
    var categoryName: String? = null
    var categoryUrl: String? = null
    var containerInId: Long? = null
    var containerOutId: Long? = null
    /**
     * This and every other property marked private set can be read anywhere but assigned only from
     * inside the class. No code in the class assigns them, so ordinary Kotlin assignment from
     * outside cannot change them from null.
     */
    var contaminated: Boolean? = null
        private set
    var grade: String? = null
    var itinerary: String? = null
    var itineraryCategoryId1: Long? = null
    var itineraryCategoryId2: Long? = null
    var po: String? = null
    var quantity: Int? = null
    var serviceName: String? = null
    var serviceId: Long? = null
    var customer: String? = null
    var jobDate: String? = null
    var prefTime: String? = null
    var vehicleId: Long? = null
    var regNumber: String? = null
    var driverId: Long? = null
    var phoneNumber: String? = null
        private set
    var vehicleStart: String? = null
    var orderNotes: String? = null
    var notTipped: Boolean? = null
        private set
    var tip: String? = null
    var onStop: Boolean? = null
        private set
    var tonnage: String? = null
        private set
    var currentReqFor: String? = null
        private set
    var isOnRoad: Boolean? = null
        private set
    var priorityId: Long? = null
        private set
    var account: Boolean? = null
    var shouldUpdate: Boolean? = null
    var weightDependant: Boolean? = null
        private set
}
