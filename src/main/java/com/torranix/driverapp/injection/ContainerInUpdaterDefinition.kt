/*
 * Returns the ContainerInLogRepository binding typed as ContainerInUpdater, so both types follow
 * one registration and get whatever instance that registration yields.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.ContainerInLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ContainerInUpdater

object ContainerInUpdaterDefinition: Function2<Scope, ParametersHolder, ContainerInUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContainerInUpdater {
        return scope.get(ContainerInLogRepository::class)
    }
}
