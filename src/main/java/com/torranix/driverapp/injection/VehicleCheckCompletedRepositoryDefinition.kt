/*
 * Koin definition that builds a VehicleCheckCompletedRepository on the VehicleCheckCompleted box
 * of the scope's BoxStore and returns it as VehicleCheckCompletedDao.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleCheckCompleted
import com.torranix.data.database.objectbox.repositories.VehicleCheckCompletedRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.VehicleCheckCompletedDao
import org.koin.core.parameter.ParametersHolder

internal object VehicleCheckCompletedRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleCheckCompletedDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleCheckCompletedDao {
        // BoxStore.boxFor gives the box for that entity class. The second dependency is resolved
        // by the constructor's parameter type and must be defined in the scope.
        return VehicleCheckCompletedRepository(
            scope.get<BoxStore>().boxFor(VehicleCheckCompleted::class.java),
            scope.get()
        )
    }
}
