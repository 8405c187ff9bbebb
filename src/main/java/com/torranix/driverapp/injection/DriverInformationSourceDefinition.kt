package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.DriverInformationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverInformationSource

object DriverInformationSourceDefinition: Function2<Scope, ParametersHolder, DriverInformationSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DriverInformationSource {
        // Exposes the DriverInformationRepository binding as DriverInformationSource, so both
        // names follow the same registration.
        return scope.get(DriverInformationRepository::class)
    }
}
