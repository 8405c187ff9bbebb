package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PushTokenSource

/**
 * Serves PushTokenSource by resolving the PushTokenRepository definition, which must also be
 * registered.
 */
val PushTokenRepositoryAliasDefinition: Scope.(ParametersHolder) -> PushTokenSource = {
    get<PushTokenRepository>()
}
