/*
 * This registry entry for one tip site has the same shape as SupplierSiteRegistryResponse, with
 * tip site grade links and a licence string added.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class TipSiteRegistryResponse {
    var id : Long? = null
    var name : String? = null
    var address : String? = null
    @SerializedName("customer_id")
    var customerId : Long? = null
    var grades : List<TipSiteGradeResponse>? = null
    /**
     * The key here is spelled "waste_management_licence", while DriverOrderResponse reads
     * "waste_management_license".
     */
    @SerializedName("waste_management_licence")
    var wasteMngLicence : String? = null

    class TipSiteGradeResponse {
        var tipSiteId : Long? = null
        var gradeId : Long? = null
    }
}
