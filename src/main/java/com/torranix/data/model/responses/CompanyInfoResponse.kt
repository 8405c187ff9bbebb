/*
 * Carries company settings whose Kotlin property names differ from their JSON keys. Gson's
 * @SerializedName reads each key, so renaming a property is harmless, but editing an annotation
 * string changes which key fills it.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class CompanyInfoResponse {
    // useContainerIds == useContainers
    // allowContainerChecks == allowHealthAndSafetyChecks

    @SerializedName("allowContainerChecks")
    var allowHealthAndSafetyChecks: Boolean? = null
    @SerializedName("allowDriverSwp")
    var allowDriverSWP: Boolean? = null
    @SerializedName("carrierLicense")
    var carrierLicense: String? = null
    @SerializedName("companyName")
    var companyName: String? = null
    @SerializedName("termsAndConditions")
    var termsAndConditionsUrl: String? = null
    @SerializedName("useContainerIds")
    var useContainers: Boolean? = null

}
