/*
 * Gson fills this message text, with wasteParty read from the key "waste_party".
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName

class HerebyRegistryResponse {
    var message: String? = null
    @SerializedName("waste_party")
    var wasteParty: String? = null
}
