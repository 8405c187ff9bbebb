/*
 * Builds a DeductionRepository from only the Deduction box of the BoxStore binding.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Deduction
import com.torranix.data.database.objectbox.repositories.DeductionRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeductionRepositoryDefinition: Function2<Scope, ParametersHolder, DeductionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeductionRepository {
        // Unlike most repositories here, no DriverApiService is passed, so only the BoxStore
        // binding has to be registered.
        return DeductionRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(
                Deduction::class.java
            )
        )
    }
}
