/*
 * Builds a DriverInformationRepository from the DriverInformation box of the BoxStore binding and
 * the DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.DriverInformation
import com.torranix.data.database.objectbox.repositories.DriverInformationRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

object DriverInformationRepositoryDefinition: Function2<Scope, ParametersHolder, DriverInformationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DriverInformationRepository {
        // DriverInformationSourceDefinition returns this binding as DriverInformationDao; BoxStore
        // and DriverApiService must both be registered, or the lookup throws.
        return DriverInformationRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(DriverInformation::class.java),
            scope.get<DriverApiService>(DriverApiService::class)
        )
    }
}
