/*
 * Converts payment methods: server responses into stored registry rows, and stored rows into the
 * domain PaymentMethod with the same id and name.
 */
package com.torranix.data.mappers

import com.torranix.data.database.objectbox.entities.PaymentMethodRegistry
import com.torranix.data.model.responses.PaymentMethodRegistryResponse
import com.torranix.domain.entity.PaymentMethod

fun PaymentMethodRegistry.toPaymentMethod(): PaymentMethod = PaymentMethod(id = id, name = name)

/**
 * A missing id becomes 0 and a missing name "".
 */
fun PaymentMethodRegistryResponse.toPaymentMethodRegistry(): PaymentMethodRegistry =
    PaymentMethodRegistry(id = id ?: 0L, name = name ?: "")
