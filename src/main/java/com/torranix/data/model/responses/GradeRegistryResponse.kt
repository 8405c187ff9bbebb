/*
 * Gson fills this registry entry for one waste grade, and only isProduct reads a snake_case key.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class GradeRegistryResponse {
    var id: Long? = null
    var name: String? = null
    var classId: Long? = null
    var code: String? = null
    var isHazardous: Boolean? = null
    @SerializedName("is_product")
    var isProduct: Boolean? = null
}
