/*
 * Koin definition lambda that returns the PercentageRepository resolved from the scope as
 * PercentageProvider. PercentageRepositoryFactory builds that repository type.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.PercentageRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.PercentageProvider
import org.koin.core.parameter.ParametersHolder

internal object PercentageProviderResolver : Function2<Scope, ParametersHolder, PercentageProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PercentageProvider {
        return scope.get<PercentageRepository>()
    }
}
