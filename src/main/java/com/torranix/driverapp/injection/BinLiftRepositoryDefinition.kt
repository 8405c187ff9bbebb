/*
 * Builds a BinLiftRepository for Koin by resolving the shared BoxStore from the scope and wrapping
 * its BinLift box; the ParametersHolder is ignored, so the result depends only on the scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.BinLift
import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BinLiftRepositoryDefinition : Function2<Scope, ParametersHolder, BinLiftRepository> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): BinLiftRepository {
        // Koin throws here if no BoxStore definition is reachable from this scope.
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<BinLift>()
        return BinLiftRepository(box)
    }
}
