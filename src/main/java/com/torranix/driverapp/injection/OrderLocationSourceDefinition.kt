package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.OrderLocationSource

object OrderLocationSourceDefinition: Function2<Scope, ParametersHolder, OrderLocationSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderLocationSource {
        // Returns the OrderLocationRepository binding typed as OrderLocationSource, so both follow
        // one registration.
        return scope.get(OrderLocationRepository::class)
    }
}
