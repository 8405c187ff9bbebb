/*
 * Supplies CacheStore as a fresh NoOpClearable on each invocation; it reads nothing from the scope
 * or parameters.
 */
package com.torranix.driverapp.injection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CacheStore

internal object NoOpClearableDefinition : Function2<Scope, ParametersHolder, CacheStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheStore = NoOpClearable()
}
