package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.PaymentMethodRegistry
import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService

/**
 * Concrete-typed; PaymentMethodRegistryRepositoryBinding resolves through it for
 * PaymentMethodRegistrySource. Needs BoxStore and DriverApiService registered.
 */
internal val PaymentMethodRegistryRepositoryDefinition: Definition<PaymentMethodRegistryRepository> = {
    PaymentMethodRegistryRepository(
        box = get<BoxStore>().boxFor(PaymentMethodRegistry::class.java),
        service = get<DriverApiService>(),
    )
}
