package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleIndicator
import com.torranix.data.database.objectbox.repositories.VehicleIndicatorRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.EquipmentChecker
import unnamed.bb0

internal object Definition92 : Lambda<EquipmentChecker>(2), Function2<Scope, bb0, EquipmentChecker> {
    override fun invoke(scope: Scope, it: bb0): EquipmentChecker {
        // EquipmentChecker is served by VehicleIndicatorRepository, built from the
        // VehicleIndicator box alone, with no further scope lookups.
        return VehicleIndicatorRepository(
            scope.get<BoxStore>().boxFor(VehicleIndicator::class.java)
        )
    }
}
