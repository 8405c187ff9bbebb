package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LocationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LocationSource

object LocationSourceDefinition: Function2<Scope, ParametersHolder, LocationSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSource {
        // Returns the LocationsRepository binding typed as LocationSource, so both follow one
        // registration.
        return scope.get(LocationsRepository::class)
    }
}
