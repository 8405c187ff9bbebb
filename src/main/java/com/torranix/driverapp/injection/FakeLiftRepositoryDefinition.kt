/*
 * Builds FakeLiftRepository directly on the FakeLift box with no other dependencies.
 * FakeLiftsRepositoryDefinition and FakeLiftProviderLookup both resolve this concrete type from
 * the scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.FakeLift
import com.torranix.data.database.objectbox.repositories.FakeLiftRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FakeLiftRepositoryDefinition : Function2<Scope, ParametersHolder, FakeLiftRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FakeLiftRepository {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<FakeLift>()
        return FakeLiftRepository(box)
    }
}
