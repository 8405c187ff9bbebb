package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.OrderLocationStore

object OrderLocationSourceDefinition: Function2<Scope, ParametersHolder, OrderLocationStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderLocationStore {
        // Returns the OrderLocationRepository binding typed as OrderLocationStore, so both follow
        // one registration.
        return scope.get(OrderLocationRepository::class)
    }
}
