/*
 * One RFID tag read on an order, with an in-or-out value, weight and timestamp; locationServerId
 * defaults to 0.
 */
package com.torranix.data.model.requests

class RfidBinUM(

        var locationServerId: Long = 0,
        val timestamp: String,
        val tag: String,
        val inOrOut: Int,
        val weight: Int,
        val orderId: Long
)
