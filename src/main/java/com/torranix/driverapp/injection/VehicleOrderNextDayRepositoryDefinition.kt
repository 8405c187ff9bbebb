/*
 * Koin definition that constructs a VehicleOrderNextDayRepository on the VehicleOrderNextDay box
 * of the scope's BoxStore and returns it typed as OrderRepository2.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay
import com.torranix.data.database.objectbox.repositories.VehicleOrderNextDayRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.OrderRepository2
import org.koin.core.parameter.ParametersHolder

internal object VehicleOrderNextDayRepositoryDefinition : Function2<Scope, ParametersHolder, OrderRepository2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRepository2 {
        // Callers asking for OrderRepository2 get this repository. Its second argument is resolved
        // from the scope by the constructor's parameter type.
        return VehicleOrderNextDayRepository(
            scope.get<BoxStore>().boxFor(VehicleOrderNextDay::class.java),
            scope.get()
        )
    }
}
