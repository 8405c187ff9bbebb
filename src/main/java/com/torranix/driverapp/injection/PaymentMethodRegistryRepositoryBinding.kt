package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import org.koin.core.definition.Definition
import unnamed.PaymentMethodRegistryStore

/**
 * Exposes the registered PaymentMethodRegistryRepository under its
 * PaymentMethodRegistryStore interface.
 */
internal val PaymentMethodRegistryRepositoryBinding: Definition<PaymentMethodRegistryStore> =
    { get<PaymentMethodRegistryRepository>() }
