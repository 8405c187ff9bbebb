/*
 * Serializable payment method with a mutable id and name that map converts into the PaymentMethod
 * entity. Equality and hashing use only id, while toString shows both fields. Because id is a var,
 * changing it after the object is placed in a hash-based set or map leaves that entry unfindable.
 */
package com.torranix.remote

import java.io.Serializable
import com.torranix.domain.entity.PaymentMethod

class PaymentMethodRegistryRemote(var id: Long, var name: String) : Serializable {

    companion object {
        const val serialVersionUID: Long = 589019548147
    }

    /**
     * Builds a PaymentMethod with the same id and name.
     */
    fun map(): PaymentMethod =
        PaymentMethod(this.id, this.name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass never equals one of this class.
        if (other?.javaClass != PaymentMethodRegistryRemote::class.java) return false
        val otherPaymentMethodRegistry: PaymentMethodRegistryRemote = other as PaymentMethodRegistryRemote
        return id == otherPaymentMethodRegistry.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PaymentMethodRegistryRemote(id=$id, name='$name')"
    }
}
