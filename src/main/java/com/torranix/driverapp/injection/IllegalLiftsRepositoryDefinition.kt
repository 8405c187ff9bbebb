/*
 * Koin definition that builds an IllegalLiftsRepository on the IllegalLifts box of the scope's
 * BoxStore and hands it out as SyncableDao.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.IllegalLifts
import com.torranix.data.database.objectbox.repositories.IllegalLiftsRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.SyncableDao
import org.koin.core.parameter.ParametersHolder

internal object IllegalLiftsRepositoryDefinition : Function2<Scope, ParametersHolder, SyncableDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncableDao {
        // Each invoke constructs a new repository. The second argument's type is inferred from the
        // constructor, so the scope must hold a definition for it.
        return IllegalLiftsRepository(
            scope.get<BoxStore>().boxFor(IllegalLifts::class.java),
            scope.get()
        )
    }
}
