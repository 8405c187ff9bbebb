package com.torranix.driverapp.injection

import unnamed.SortOrderRepo
import com.torranix.data.database.objectbox.entities.SortOrder
import com.torranix.data.database.objectbox.repositories.SortOrderRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SortOrderRepositoryDefinition : Function2<Scope, ParametersHolder, SortOrderRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortOrderRepository {
        // Needs only the SortOrder box. SortOrderRepositoryAliasDefinition resolves this type, so
        // SortOrderRepo gets whatever this definition yields.
        return SortOrderRepository(
            scope.get<BoxStore>().boxFor(SortOrder::class.java)
        )
    }
}
