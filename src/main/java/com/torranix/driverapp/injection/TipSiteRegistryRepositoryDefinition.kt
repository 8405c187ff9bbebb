/*
 * Creates a TipSiteRegistryRepository for Koin from the TipSiteRegistry box, a GradeRegRepository
 * and DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.TipSiteRegistry
import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import com.torranix.data.database.objectbox.repositories.TipSiteRegistryRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

/**
 * Typed as the concrete class; the grade repository precedes the API service in the constructor
 * call, and an unresolvable dependency in this Scope stops construction.
 */
val TipSiteRegistryRepositoryDefinition: Scope.(ParametersHolder) -> TipSiteRegistryRepository = {
    val box: Box<TipSiteRegistry> = get<io.objectbox.BoxStore>().boxFor(TipSiteRegistry::class.java)
    val gradeRepository: GradeRegRepository = get()
    val driverApiService: DriverApiService = get()

    TipSiteRegistryRepository(box, gradeRepository, driverApiService)
}
