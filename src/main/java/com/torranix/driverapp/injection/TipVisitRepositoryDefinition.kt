package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.TipVisitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TipVisitStore

/**
 * Parameters are ignored; the store is whatever TipVisitRepository resolves to, and get throws if
 * that binding is missing.
 */
object TipVisitRepositoryDefinition : Function2<Scope, ParametersHolder, TipVisitStore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TipVisitStore {
        return scope.get(TipVisitRepository::class)
    }
}
