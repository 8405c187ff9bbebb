/*
 * Pairs one order id with its sort value for BMROrderUM's sortedOrders list.
 */
package com.torranix.data.model.requests

class BMROrderUMShort(
        val orderId: Long,
        val sort: Int
)
