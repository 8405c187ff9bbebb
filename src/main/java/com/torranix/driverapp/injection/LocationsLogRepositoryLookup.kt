package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LocationsLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.torranix.domain.repository.LocationLogRepository

/**
 * Exposes the LocationsLogRepository singleton as LocationLogRepository.
 */
internal object LocationsLogRepositoryLookup : Function2<Scope, ParametersHolder, LocationLogRepository> {
    /**
     * Resolves by the concrete repository type. That type must be registered, or this lookup fails
     * even if LocationLogRepository is bound elsewhere.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationLogRepository {
        return scope.get<LocationsLogRepository>()
    }
}
