/*
 * Koin definition lambda that builds a UserSessionRepository from the UserSession box, a
 * FileManager and a UserRepository2.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.UserSession
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.FileManager
import unnamed.UserRepository2
import org.koin.core.parameter.ParametersHolder

internal object UserSessionRepositoryFactory : Function2<Scope, ParametersHolder, UserSessionRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserSessionRepository {
        // userProvider resolves through UserRepositoryResolver to UserRepository, so that
        // definition must be reachable as well. The FileManager is passed under the name
        // androidResourcesHelper.
        return UserSessionRepository(
            box = scope.get<BoxStore>().boxFor(UserSession::class.java),
            androidResourcesHelper = scope.get<FileManager>(),
            userProvider = scope.get<UserRepository2>()
        )
    }
}
