/*
 * Builds an OrderLocationLogRepository from the OrderLocationLog box plus four resolved
 * collaborators: the DriverApiService, LocationsLogRepository, UserSessionRepository and
 * OrderLocationRepository.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderLocationLog
import com.torranix.data.database.objectbox.repositories.LocationsLogRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationLogRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

object OrderLocationLogRepositoryDefinition: Function2<Scope, ParametersHolder, OrderLocationLogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderLocationLogRepository {
        // Resolving OrderLocationRepository also resolves LocationsRepository and the BoxStore, so
        // the whole chain must be registered; the first missing binding makes the lookup throw
        // before anything is built.
        return OrderLocationLogRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(OrderLocationLog::class.java),
            scope.get<DriverApiService>(DriverApiService::class),
            scope.get(LocationsLogRepository::class),
            scope.get(UserSessionRepository::class),
            scope.get(OrderLocationRepository::class)
        )
    }
}
