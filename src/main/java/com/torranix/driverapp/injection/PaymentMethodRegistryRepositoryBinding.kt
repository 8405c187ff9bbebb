package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import org.koin.core.definition.Definition
import com.torranix.domain.repository.PaymentMethodRegistrySource

/**
 * Exposes the registered PaymentMethodRegistryRepository under its
 * PaymentMethodRegistrySource interface.
 */
internal val PaymentMethodRegistryRepositoryBinding: Definition<PaymentMethodRegistrySource> =
    { get<PaymentMethodRegistryRepository>() }
