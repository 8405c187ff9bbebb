/*
 * Koin definition that builds a VehicleIssueRegistryRepository over the VehicleIssueRegistry box
 * of the scope's BoxStore and returns it as VehicleIssueRegistryDao.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleIssueRegistry
import com.torranix.data.database.objectbox.repositories.VehicleIssueRegistryRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.VehicleIssueRegistryDao
import org.koin.core.parameter.ParametersHolder

internal object VehicleIssueRegistryRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleIssueRegistryDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleIssueRegistryDao {
        // Each invoke creates a fresh repository around that box. The second argument is located
        // by the constructor's parameter type, and a missing definition for it fails resolution.
        return VehicleIssueRegistryRepository(
            scope.get<BoxStore>().boxFor(VehicleIssueRegistry::class.java),
            scope.get()
        )
    }
}
