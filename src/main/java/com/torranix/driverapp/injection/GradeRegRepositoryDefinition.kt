/*
 * Builds GradeRegRepository from the GradeRegistry box and DriverApiService. It returns the
 * concrete type rather than an interface, which lets DriverOrderRepositoryDefinition and
 * GradeRepositoryLookup resolve GradeRegRepository itself by class.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.GradeRegistry
import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

internal object GradeRegRepositoryDefinition : Function2<Scope, ParametersHolder, GradeRegRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GradeRegRepository {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<GradeRegistry>()
        val driverApiService: DriverApiService = scope.get()
        return GradeRegRepository(box, driverApiService)
    }
}
