/*
 * Gson fills this registry entry for one order issue, and its two flags read snake_case keys.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class OrderIssueRegistryResponse {
    var id: Long? = null
    /**
     * missed and option are raw integers and are not checked here.
     */
    var missed: Int? = null
    var option: Int? = null
    var name: String? = null
    @SerializedName("is_contaminated")
    var isContaminated: Boolean? = null
    @SerializedName("requires_photo")
    var requiresPhoto: Boolean? = null
}
