/*
 * Gson fills this registry entry for one supplier site and its grade links, and only customerId
 * reads a snake_case key.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class SupplierSiteRegistryResponse {
    var id : Long? = null
    var name : String? = null
    var address : String? = null
    @SerializedName("customer_id")
    var customerId : Long? = null
    var grades : List<SupplierSiteGradeResponse>? = null

    /**
     * Each link pairs a supplier site id with a grade id.
     */
    class SupplierSiteGradeResponse {
        var supplierSiteId : Long? = null
        var gradeId : Long? = null
    }
}
