/*
 * Koin definition that constructs an SWPGradeRegistryRepository over the SWPGradeRegistry box of
 * the scope's BoxStore and returns it typed as SwpGradeRepository.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.SWPGradeRegistry
import com.torranix.data.database.objectbox.repositories.SWPGradeRegistryRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.SwpGradeRepository
import org.koin.core.parameter.ParametersHolder

internal object SWPGradeRegistryRepositoryDefinition : Function2<Scope, ParametersHolder, SwpGradeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SwpGradeRepository {
        // Callers asking for SwpGradeRepository receive this concrete repository. Its second
        // argument is found by the constructor's parameter type.
        return SWPGradeRegistryRepository(
            scope.get<BoxStore>().boxFor(SWPGradeRegistry::class.java),
            scope.get()
        )
    }
}
