/*
 * This holds one server-side coordinate with its timestamp, and the JSON "id" fills serverId.
 */
package com.torranix.data.model.responses

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class LocationResponse {
    @SerializedName("id")
    var serverId: Long? = null
    /**
     * BigDecimal keeps the parsed digits without passing them through double.
     */
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    /**
     * The timestamp stays an unparsed string.
     */
    var timestamp: String? = null

    override fun toString(): String {
        return "LocationResponse(serverId=$serverId, latitude=$latitude, longitude=$longitude, timestamp=$timestamp)"
    }
}
