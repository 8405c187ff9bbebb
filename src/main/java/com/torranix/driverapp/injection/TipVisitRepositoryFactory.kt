/*
 * Koin definition that assembles a TipVisitRepository from the TipVisit box of the scope's
 * BoxStore, a DeductionRepository, an UploadManager and one further dependency resolved by type.
 */
package com.torranix.driverapp.injection

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.TipVisit
import com.torranix.data.database.objectbox.repositories.DeductionRepository
import com.torranix.data.database.objectbox.repositories.TipVisitRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object TipVisitRepositoryFactory : Function2<Scope, ParametersHolder, TipVisitRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TipVisitRepository {
        // Arguments follow the constructor's positional order. The third get has no explicit type,
        // so Koin resolves it from that parameter's type, and any unresolvable dependency makes
        // the whole construction fail.
        return TipVisitRepository(
            scope.get<BoxStore>().boxFor(TipVisit::class.java),
            scope.get<DeductionRepository>(),
            scope.get(),
            scope.get<UploadManager>()
        )
    }
}
