/*
 * Records one RFID scan for an order: its direction, weight, tag and ISO timestamp. newScan sets
 * the order and direction, zero weight and the current time, and leaves the tag empty. createScan
 * is the same factory exposed as a static method for Java callers.
 */
package com.torranix.remote

import java.io.Serializable
import unnamed.getNowIsoString

class RfidLiftRemote : Serializable {
    companion object {
        const val serialVersionUID: Long = 5218983925857337157
        const val NO_TAG_MESSAGE = "tag unavailable"
        const val IN = 1
        const val OUT = 2

        fun newScan(orderId: Long, inOrOut: Int): RfidLiftRemote {
            val newScan = RfidLiftRemote()
            newScan.orderId = orderId
            newScan.inOrOut = inOrOut
            newScan.weight = 0
            newScan.timestamp = getNowIsoString()
            return newScan
        }

        @JvmStatic
        fun createScan(orderId: Long, inOrOut: Int): RfidLiftRemote = newScan(orderId, inOrOut)
    }

    var orderId: Long = 0
    /**
     * The default 0 matches neither IN nor OUT until a direction is set.
     */
    var inOrOut = 0
    var weight = 0
    var tag: String = ""
    var timestamp: String = ""

    /**
     * Unavailability is marked only by this sentinel text, so a real tag with exactly that text
     * would also read as unavailable.
     */
    fun isTagUnavailable(): Boolean = tag == NO_TAG_MESSAGE

    fun setTagUnavailable() {
        this.tag = NO_TAG_MESSAGE
    }
}
