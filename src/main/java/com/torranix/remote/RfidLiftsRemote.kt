/*
 * Serializable record of a driver's and vehicle's lifts for one order, with a helper that tallies
 * the RFID lift entries holding a usable tag.
 */
package com.torranix.remote

import android.text.TextUtils
import java.io.Serializable

class RfidLiftsRemote: Serializable{

    var driverId: Long = 0
    var vehicleId: Long = 0
    var timestamp: String = ""
    var orderId: Long = 0

    var actualQuantity: Int = 0
    var isConfirmed:Boolean = false
    var rfids: List<RfidLiftRemote> = emptyList()

    // Counts lifts that carry a tag which is not marked as unavailable
    fun countScannedRfids(): Int {
        var count = 0

        for (rfid in rfids) {
            // TextUtils.isEmpty is true for null or empty tags, so those entries are skipped
            // before the availability check.
            if(!TextUtils.isEmpty(rfid.tag)  &&  !rfid.isTagUnavailable()){
                ++count
            }
        }

        return count
    }

    companion object {
        const val serialVersionUID: Long = 5218983925857337319
    }

}
