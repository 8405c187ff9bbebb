/*
 * Holds one order within a bin round as a mutable record. Every property is nullable and starts at
 * null, so any value never set stays null and each read needs a null check.
 */
package com.torranix.data.model.responses

class BinMasterRoundOrderResponse {
    var id: Long? = null
    var name: String? = null
    var count: Int? = null
    var index: Int? = null
    /**
     * These three flags are nullable Booleans with three states, and a check such as == true
     * treats null the same as false.
     */
    var forceUpdate: Boolean? = null
    var shouldUpdate: Boolean? = null
    var alreadyUpdated: Boolean? = null
    var sort: Int? = null
    var binRoundId: Long? = null
    var customerAddressId: Long? = null
    var serviceId: Long? = null
    var orderHistoryId: Long? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var cityName: String? = null
    var postCode: String? = null
    var containerSizeId: Long? = null
    var container: String? = null
    var quantity: Int? = null
    /**
     * Dates and times stay raw strings, and nothing here parses or checks their format.
     */
    var endDate: String? = null
    var startDate: String? = null
    var period: String? = null
    var gradeId: Long? = null
    var grade: String? = null
    var gradeClassId: Long? = null
    var gradeClass: String? = null
    var shiftDate: String? = null
    var note: String? = null
    var prefTime: String? = null
    var prefTimeTo: String? = null
    var vehicleId: Long? = null
    var regNumber: String? = null
    var depotAddress: String? = null
    var shortCustomerAddressId: Long? = null
    var fullAddress: String? = null
    var isOnStop: Boolean? = null
    var siteIsOnStop: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null

}
