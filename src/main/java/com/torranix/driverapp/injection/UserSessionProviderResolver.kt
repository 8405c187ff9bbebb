package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.UserSessionProvider
import unnamed.bb0

private object UserSessionProviderResolver : Function2<Scope, bb0, UserSessionProvider> {
    override fun invoke(scope: Scope, parametersHolder: bb0): UserSessionProvider {
        // UserSessionProvider is served by the UserSessionRepository definition rather than by an
        // instance built here.
        return scope.get<UserSessionRepository>()
    }
}
