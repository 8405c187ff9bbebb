/*
 * Resolves TipVisitRepository2 in Koin by fetching TipVisitRepository from the same scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.TipVisitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TipVisitRepository2

object TipVisitRepositoryDefinition : Function2<Scope, ParametersHolder, TipVisitRepository2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TipVisitRepository2 {
        // Ignores parameters; the lookup throws unless TipVisitRepository is bound in this scope.
        return scope.get(TipVisitRepository::class)
    }
}
