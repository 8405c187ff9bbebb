package com.torranix.domain.repository

import com.torranix.domain.entity.PaymentMethod

/**
 * The payment methods known to the app. updateFromService suspends, so it must be called from a
 * coroutine.
 */
interface PaymentMethodRegistrySource {
    fun selectAll(): List<PaymentMethod>

    suspend fun updateFromService()

    fun selectById(id: Long): PaymentMethod
}
