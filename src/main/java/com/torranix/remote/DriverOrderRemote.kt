/*
 * Carries one driver order as a serializable value and classifies it by its private service id and
 * transaction type. The service checks decide how many RFID tags the order needs. The transaction
 * checks, together with the account flag, decide whether payment details are required. Equality,
 * hashing and ordering all use id alone.
 */
package com.torranix.remote

import java.io.Serializable

class DriverOrderRemote(
    val id: Long = 0,
    val customer: String,
    val itinerary: String,
    val driverId: Long,
    val vehicleId: Long,
    val quantity: Int,
    val service: String,
    private val serviceId: Long,
    val containers: String,
    val grades: String,
    val isTicketRequired: Boolean,
    private val transactionType: String,
    private val driverToTransactPurchases: Boolean,
    private val account: Boolean,
    val amountOwed: String,
    val priceDescription: String
) : Serializable, Comparable<DriverOrderRemote> {
    companion object {
        const val serialVersionUID: Long = 5218983925857337911
        const val ID_NEWSK: Long = 1001
        const val ID_DBIN: Long = 7001
        const val ID_CBIN: Long = 7002
        const val ID_AEBIN: Long = 7005
        const val ID_ALBIN: Long = 7006
        const val ID_SLBIN: Long = 7007
        const val ID_SEBIN: Long = 7009
        const val ID_PROUT: Long = 8002
        const val TRANSACTION_TYPE_PURCHASE = "PURCHASE"
        const val TRANSACTION_TYPE_SALE = "SALE"
        /**
         * isLBIN checks membership in this list. isEBIN does not read serviceIdsToEnterWeights; it
         * compares the same two ids directly, so editing that list does not change isEBIN.
         */
        val serviceIdsToLiftWeights = listOf(ID_SLBIN, ID_ALBIN)
        val serviceIdsToEnterWeights = listOf(ID_AEBIN, ID_SEBIN)
        val serviceIdsToClear = arrayOf(ID_NEWSK, ID_DBIN, ID_ALBIN, ID_SLBIN, ID_PROUT)
    }

    fun isDBIN(): Boolean {
        return ID_DBIN == serviceId
    }

    fun isCBIN(): Boolean {
        return ID_CBIN == serviceId
    }

    fun isEBIN(): Boolean {
        return ID_AEBIN == serviceId || ID_SEBIN == serviceId
    }

    fun isLBIN(): Boolean {
        return serviceIdsToLiftWeights.contains(serviceId)
    }

    /**
     * EBIN orders need two tags per unit, so a quantity of 3 gives 6; every other service gives 3.
     * A quantity of 0 gives 0.
     */
    fun countRequiredRfids(): Int {
        return if (isEBIN()) {
            2 * this.quantity
        } else {
            this.quantity
        }
    }

    /**
     * Account orders never need payment info. Other orders need it for any sale, and for a
     * purchase only when driverToTransactPurchases is set; for example, account false with type
     * "Sale" gives true.
     */
    fun requiresPaymentInfo(): Boolean {
        return !account && (isSaleTransactionType() || isDriverPurchase())
    }

    fun isPurchaseTransactionType(): Boolean {
        // Case is ignored, so "purchase" matches; any other string makes both type checks false.
        return TRANSACTION_TYPE_PURCHASE.equals(transactionType, ignoreCase = true)
    }

    fun isSaleTransactionType(): Boolean {
        return TRANSACTION_TYPE_SALE.equals(transactionType, ignoreCase = true)
    }

    fun isDriverPurchase(): Boolean {
        return isPurchaseTransactionType() && driverToTransactPurchases
    }

    /**
     * Only id and the exact class count, so orders built with the default id 0 all compare equal
     * whatever their other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || DriverOrderRemote::class.java != other.javaClass) return false
        val otherOrder: DriverOrderRemote = other as DriverOrderRemote
        return id == otherOrder.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Sorts ascending by id, which is consistent with equals.
     */
    override fun compareTo(other: DriverOrderRemote): Int {
        return id.compareTo(other.id)
    }
}
