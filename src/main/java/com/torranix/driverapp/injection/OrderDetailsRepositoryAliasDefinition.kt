package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.OrderDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LiftOrderDao

/**
 * Serves LiftOrderDao by resolving the OrderDetailsRepository definition, sharing its lifetime.
 */
val OrderDetailsRepositoryAliasDefinition: Scope.(ParametersHolder) -> LiftOrderDao = {
    get<OrderDetailsRepository>()
}
