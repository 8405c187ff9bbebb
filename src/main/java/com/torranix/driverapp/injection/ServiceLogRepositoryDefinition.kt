/*
 * Returns the OrderLocationLogRepository binding typed as ServiceLogRepository, so both types
 * follow one registration and get whatever instance it yields.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.OrderLocationLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ServiceLogRepository

object ServiceLogRepositoryDefinition: Function2<Scope, ParametersHolder, ServiceLogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceLogRepository {
        return scope.get(OrderLocationLogRepository::class)
    }
}
