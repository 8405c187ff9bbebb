/*
 * Koin definition lambda that returns the UserSessionRepository resolved from the scope, typed as
 * UserSessionProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.UserSessionProvider
import org.koin.core.parameter.ParametersHolder

internal object UserSessionProviderResolver : Function2<Scope, ParametersHolder, UserSessionProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserSessionProvider {
        return scope.get<UserSessionRepository>()
    }
}
