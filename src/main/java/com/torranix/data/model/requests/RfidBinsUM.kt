/*
 * Groups an order's RfidBinUM entries with quantity and timestamp fields.
 */
package com.torranix.data.model.requests

class RfidBinsUM(val id: Long, val orderId: Long, val actualQuantity: Int, val timestamp: String,
                 val rfids: List<RfidBinUM>)
