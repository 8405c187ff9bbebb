package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LocationsLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LocationLogStore

/**
 * Exposes the LocationsLogRepository singleton as LocationLogStore.
 */
internal object LocationsLogRepositoryLookup : Function2<Scope, ParametersHolder, LocationLogStore> {
    /**
     * Resolves by the concrete repository type. That type must be registered, or this lookup fails
     * even if LocationLogStore is bound elsewhere.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationLogStore {
        return scope.get<LocationsLogRepository>()
    }
}
