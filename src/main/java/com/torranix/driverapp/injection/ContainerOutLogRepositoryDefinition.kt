/*
 * Builds a ContainerOutLogRepository from two scope lookups: the ContainerOutLog box of the
 * BoxStore binding and the DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.ContainerOutLog
import com.torranix.data.database.objectbox.repositories.ContainerOutLogRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

object ContainerOutLogRepositoryDefinition: Function2<Scope, ParametersHolder, ContainerOutLogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContainerOutLogRepository {
        // BoxStore and DriverApiService must both be registered, or the lookup throws; the box
        // comes from whichever store instance the scope returns.
        return ContainerOutLogRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(ContainerOutLog::class.java),
            scope.get<DriverApiService>(DriverApiService::class)
        )
    }
}
