/*
 * Returns the scope's DriverOrderRepository typed as OrderRepository. Resolving the interface
 * therefore depends on the heavily wired concrete repository and fails if any of its dependencies
 * cannot be resolved.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.DriverOrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.OrderRepository

/**
 * Exposes the DriverOrderRepository singleton as OrderRepository.
 */
internal object OrderRepositoryLookup : Function2<Scope, ParametersHolder, OrderRepository> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): OrderRepository {
        return scope.get<DriverOrderRepository>()
    }
}
