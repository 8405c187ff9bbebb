/*
 * Wraps an order together with its RFID lift records and adds a mutable selection flag and an
 * issue list. Equality, hashing and sorting all go through the wrapped order's id, so isSelected
 * and issues never affect identity.
 */
package com.torranix.remote

import java.io.Serializable

class OrderRfidRemote(
    val order: DriverOrderRemote,
    val rfidLifts: RfidLiftsRemote) : Comparable<OrderRfidRemote>, Serializable {

    companion object {
        const val serialVersionUID: Long = 5218983925857337512
    }

    var isSelected: Boolean = false
    /**
     * Starts empty; because the declared type is a read-only List, it changes through
     * reassignment.
     */
    var issues: List<IssueRemote> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || OrderRfidRemote::class.java != other.javaClass) return false
        val otherOrder: OrderRfidRemote = other as OrderRfidRemote
        return order.id == otherOrder.order.id
    }

    override fun hashCode() : Int {
        return order.id.hashCode()
    }

    override fun compareTo(other: OrderRfidRemote) : Int {
        return order.compareTo(other.order)
    }

}
