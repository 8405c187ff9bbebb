/*
 * Creates a SupplierSiteRegistryRepository for Koin from the SupplierSiteRegistry box, a
 * GradeRegRepository and DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.SupplierSiteRegistry
import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import com.torranix.data.database.objectbox.repositories.SupplierSiteRegistryRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

/**
 * The constructor takes the grade repository before the API service; every get() must find a
 * definition in this Scope or creation fails, and the ParametersHolder is not read.
 */
val SupplierSiteRegistryRepositoryDefinition: Scope.(ParametersHolder) -> SupplierSiteRegistryRepository = {
    val box: Box<SupplierSiteRegistry> = get<io.objectbox.BoxStore>().boxFor(SupplierSiteRegistry::class.java)
    val gradeRepository: GradeRegRepository = get()
    val driverApiService: DriverApiService = get()

    SupplierSiteRegistryRepository(box, gradeRepository, driverApiService)
}
