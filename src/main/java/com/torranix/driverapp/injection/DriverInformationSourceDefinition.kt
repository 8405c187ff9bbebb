package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.DriverInformationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverInformationDao

object DriverInformationSourceDefinition: Function2<Scope, ParametersHolder, DriverInformationDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DriverInformationDao {
        // Exposes the DriverInformationRepository binding as DriverInformationDao, so both
        // names follow the same registration.
        return scope.get(DriverInformationRepository::class)
    }
}
