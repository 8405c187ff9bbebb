/*
 * Koin definition that creates a VehicleIndicatorRepository over the VehicleIndicator box of the
 * scope's BoxStore and exposes it as EquipmentChecker.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleIndicator
import com.torranix.data.database.objectbox.repositories.VehicleIndicatorRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.EquipmentChecker
import org.koin.core.parameter.ParametersHolder

internal object VehicleIndicatorRepositoryDefinition : Function2<Scope, ParametersHolder, EquipmentChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EquipmentChecker {
        // The constructor takes only the box, so BoxStore is the one dependency this call needs
        // from the scope.
        return VehicleIndicatorRepository(
            scope.get<BoxStore>().boxFor(VehicleIndicator::class.java)
        )
    }
}
