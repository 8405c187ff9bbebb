/*
 * Mirrors the server's payment methods in a local box. updateFromService makes the box match the
 * latest non-empty list from the server, and the select methods read from that box.
 */
package com.torranix.data.database.objectbox.repositories

import unnamed.DriverApiService
import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.PaymentMethodRegistry
import com.torranix.data.extensions.getResponse
import com.torranix.data.mappers.toPaymentMethod
import com.torranix.data.mappers.toPaymentMethodRegistry
import com.torranix.domain.entity.PaymentMethod
import com.torranix.domain.repository.PaymentMethodRegistrySource

class PaymentMethodRegistryRepository(
    private val box: Box<PaymentMethodRegistry>,
    private val service: DriverApiService
) : PaymentMethodRegistrySource {

    override fun selectAll(): List<PaymentMethod> {
        return box.all.map { it.toPaymentMethod() }
    }

    fun selectFirst(): PaymentMethod? {
        return box.query().build().findFirst()?.toPaymentMethod()
    }

    override suspend fun updateFromService() {
        // A null or empty response leaves the cache as it is, so a failed fetch never wipes the
        // stored methods.
        getResponse { service.getPaymentMethods() }?.takeIf { it.isNotEmpty() }?.let { response ->
            val entities = response.map { it.toPaymentMethodRegistry() }
            val existing = box.all
            val ids = entities.map(PaymentMethodRegistry::id)
            // For example, with stored ids 1, 2 and 3 and server ids 2, 3 and 4, id 1 is removed,
            // 2 and 3 are overwritten and 4 is inserted.
            val deleted = existing.filter{ it.id !in ids }
            box.remove(deleted)
            box.put(entities)
        }
    }

    override fun selectById(id: Long): PaymentMethod {
        return box[id].toPaymentMethod()
    }
}
