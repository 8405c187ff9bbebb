/*
 * Koin definition lambda that answers UserRepository2 requests by resolving UserRepository, the
 * type UserRepositoryFactory builds.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.UserRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.UserRepository2
import org.koin.core.parameter.ParametersHolder

internal object UserRepositoryResolver : Function2<Scope, ParametersHolder, UserRepository2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepository2 {
        return scope.get<UserRepository>()
    }
}
