/*
 * Creates the FakeLiftRepository2 binding backed by FakeLiftsRepository. It combines the FakeLifts
 * box, the remote DriverApiService and the concrete FakeLiftRepository built on the FakeLift box.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.FakeLifts
import com.torranix.data.database.objectbox.repositories.FakeLiftRepository
import com.torranix.data.database.objectbox.repositories.FakeLiftsRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.FakeLiftRepository2

internal object FakeLiftsRepositoryDefinition : Function2<Scope, ParametersHolder, FakeLiftRepository2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FakeLiftRepository2 {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<FakeLifts>()
        val driverApiService: DriverApiService = scope.get()
        // Despite the near-identical names, this is the concrete FakeLiftRepository class from the
        // objectbox package, not the FakeLiftRepository2 interface this factory returns.
        val fakeLiftRepository: FakeLiftRepository = scope.get()
        return FakeLiftsRepository(
            box,
            driverApiService,
            fakeLiftRepository
        )
    }
}
