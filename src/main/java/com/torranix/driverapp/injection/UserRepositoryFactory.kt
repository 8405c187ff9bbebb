/*
 * Koin definition lambda that builds a UserRepository from the User box and the DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.User
import com.torranix.data.database.objectbox.repositories.UserRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import org.koin.core.parameter.ParametersHolder

internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UserRepository {
        // UserRepositoryResolver resolves this type for UserRepository2, and
        // UserSessionRepositoryFactory in turn asks for UserRepository2.
        return UserRepository(
            box = scope.get<BoxStore>().boxFor(User::class.java),
            service = scope.get<DriverApiService>()
        )
    }
}
