/*
 * Gson fills this holder for one driver order from server JSON by reflection. Fields with
 * @SerializedName read the JSON key given there, and all others read the Kotlin property name, so
 * renaming an unannotated property changes the key it reads. The location, grades, images and
 * consignmentNote fields nest further response types.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class DriverOrderResponse {
    /**
     * These four flags default to false rather than null, so a missing key reads as false, while
     * every field from id onward stays null when its key is absent.
     */
    @SerializedName("is_smart_waste_grade")
    var isSmartWasteGrade: Boolean = false

    /**
     * With no annotation, the JSON key is "shouldCareAboutSide" itself.
     */
    var shouldCareAboutSide: Boolean = false

    var requiresRfidScanning: Boolean = false

    @SerializedName("waste_report_req")
    var wasteReportReq: Boolean = false

    var id: Long? = null
    var binRoundId: Long? = null
    var categoryId: Long? = null
    var stateId: Long? = null
    var serviceId: Long? = null
    var progressFlagId: Long? = null
    var orderDetailsId: Long? = null
    var priorityId: Long? = null
    var groupId: Long? = null
    var driverId: Long? = null
    var vehicleId: Long? = null
    var dsRoundId: Long? = null
    var tipSiteId: Long? = null
    var containerInId: Long? = null
    var containerOutId: Long? = null
    var enterWeights: Boolean? = null
    var readWeights: Boolean? = null
    var ticketRequired: Boolean? = null
    var account: Boolean? = null
    /**
     * The amount is held as a String and is not parsed into a number.
     */
    var amountOwed: String? = null
    var notTipped: Boolean? = null
    var contaminated: Boolean? = null
    var weightDependant: Boolean? = null
    var isOnRoad: Boolean? = null
    var priceDescription: String? = null
    var prefTime: String? = null
    var transactionType: String? = null
    var po: String? = null
    /**
     * The key "waste_party_site" maps to wastePartyOnSite, and "waste_party_tip" below maps to
     * wastePartyOther, so property names and keys differ.
     */
    @SerializedName("waste_party_site")
    var wastePartyOnSite: String? = null
    var itinerary: String? = null
    var itineraryCategoryId1: Long? = null
    var itineraryCategoryId2: Long? = null
    var sort: Int? = null
    var onStop: Boolean? = null
    var driverToTransactPurchases: Boolean? = null
    var orderDate: String? = null
    var groupChanged: Boolean? = null
    var currentReqFor: String? = null
    var disposalAddress: String? = null
    var orderNotes: String? = null
    var customer: String? = null
    var phoneNumber: String? = null
    var quantity: Int? = null
    @SerializedName("what_three_words")
    var whatThreeWords: String? = null
    @SerializedName("waste_party_tip")
    var wastePartyOther: String? = null
    /**
     * The camelCase key "defaultTonnage" fills tonnage, which is kept as a String.
     */
    @SerializedName("defaultTonnage")
    var tonnage: String? = null
    @SerializedName("waste_management_license")
    var wasteManagementLicence: String? = null
    @SerializedName("waste_licence_for_disposal_address")
    var wasteLicenceForDisposalAddress: String? = null

    /**
     * The nested "location" object becomes an OrderLocationResponse holding the arrival, exit and
     * service points.
     */
    @SerializedName("location")
    var orderLocation: OrderLocationResponse? = null

    var grades: List<OrderToGradeResponse>? = null
    /**
     * The key matches the property name, so the annotation only pins the key if the property is
     * renamed.
     */
    @SerializedName("images")
    var images: List<DriverOrderImageResponse>? = null
    @SerializedName("consignmentNote")
    var consignmentNote: ConsignmentNote? = null

    /**
     * Each entry pairs an order id with a grade id.
     */
    class OrderToGradeResponse {
        var orderId: Long? = null

        var gradeId: Long? = null
    }

    /**
     * It holds the note's own id, its order id and a url string.
     */
    class ConsignmentNote {
        var id: Long? = null
        var orderId: Long? = null
        var url: String? = null
    }
}
