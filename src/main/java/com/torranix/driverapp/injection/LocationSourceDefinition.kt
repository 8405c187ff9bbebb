package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LocationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.torranix.domain.repository.LocationRepository

object LocationSourceDefinition: Function2<Scope, ParametersHolder, LocationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository {
        // Returns the LocationsRepository binding typed as LocationRepository, so both follow one
        // registration.
        return scope.get(LocationsRepository::class)
    }
}
