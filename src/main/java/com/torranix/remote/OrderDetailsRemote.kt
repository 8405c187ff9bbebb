/*
 * Mutable, serializable holder for licences and payment choices gathered for an order; every field
 * is optional and paymentAmount starts at 0.
 */
package com.torranix.remote

import java.io.Serializable

class OrderDetailsRemote
(
    var customerLicence: String? = null,
    var carrierLicence: String? = null,
    var paymentMethod: PaymentMethodRegistryRemote? = null,
    var paymentMethods: List<PaymentMethodRegistryRemote>? = null,
    var paymentAmount: Float = 0f
) : Serializable {
    companion object {
        const val serialVersionUID: Long = 76234867331
    }

    // Prints every field, including both licence strings.
    override fun toString(): String {
        return "OrderDetailsRemote(paymentAmount=$paymentAmount, paymentMethod=$paymentMethod, paymentMethods=$paymentMethods, customerLicence=$customerLicence, carrierLicence=$carrierLicence)"
    }
}
