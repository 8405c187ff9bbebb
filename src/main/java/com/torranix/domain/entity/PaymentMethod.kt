package com.torranix.domain.entity

/**
 * A way the customer pays at collection, as the payment registry lists it.
 */
data class PaymentMethod(
    var id: Long,
    var name: String,
)
