/*
 * Returns the ContainerOutLogRepository binding typed as ContainerOutUpdater, so both types follow
 * one registration and get whatever instance that registration yields.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.ContainerOutLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ContainerOutUpdater

object ContainerOutUpdaterDefinition: Function2<Scope, ParametersHolder, ContainerOutUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContainerOutUpdater {
        return scope.get(ContainerOutLogRepository::class)
    }
}
