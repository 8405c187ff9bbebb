/*
 * Koin definition lambda that builds a PercentageRepository over the Percentage box, together with
 * the DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Percentage
import com.torranix.data.database.objectbox.repositories.PercentageRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import org.koin.core.parameter.ParametersHolder

internal object PercentageRepositoryFactory : Function2<Scope, ParametersHolder, PercentageRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PercentageRepository {
        // PercentageProviderResolver depends on this concrete type. Requests for
        // PercentageProvider therefore reach a repository built here.
        return PercentageRepository(
            box = scope.get<BoxStore>().boxFor(Percentage::class.java),
            service = scope.get<DriverApiService>()
        )
    }
}
