/*
 * Hands back the scope's GradeRegRepository as GradeRepository, so code needing only the interface
 * gets the object the scope holds for that concrete class.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GradeRepository

/**
 * Exposes the GradeRegRepository singleton as GradeRepository.
 */
internal object GradeRepositoryLookup : Function2<Scope, ParametersHolder, GradeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GradeRepository {
        return scope.get<GradeRegRepository>()
    }
}
