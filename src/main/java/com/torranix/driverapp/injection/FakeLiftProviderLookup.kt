/*
 * Returns whatever the scope holds for the concrete FakeLiftRepository, typed as FakeLiftProvider,
 * so no second box or constructor call is made for the provider view.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.FakeLiftRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.FakeLiftProvider

/**
 * Exposes the FakeLiftRepository singleton as FakeLiftProvider.
 */
internal object FakeLiftProviderLookup : Function2<Scope, ParametersHolder, FakeLiftProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FakeLiftProvider {
        return scope.get<FakeLiftRepository>()
    }
}
