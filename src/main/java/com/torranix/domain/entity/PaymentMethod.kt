package com.torranix.domain.entity

/**
 * A way an order can be paid, from the payment method registry.
 */
data class PaymentMethod(
    val id: Long,
    val name: String
)
