/*
 * Koin definition lambda that wraps the ObjectBox box for DriverOrderImage entities in a
 * DriverOrderImageRepository and exposes it as DriverOrderImageProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.DriverOrderImage
import com.torranix.data.database.objectbox.repositories.DriverOrderImageRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverOrderImageProvider
import org.koin.core.parameter.ParametersHolder

internal object DriverOrderImageRepositoryFactory : Function2<Scope, ParametersHolder, DriverOrderImageProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DriverOrderImageProvider {
        // Each call builds a new repository and ignores the parameters holder; if no BoxStore is
        // defined, Koin's get throws.
        return DriverOrderImageRepository(
            scope.get<BoxStore>().boxFor(DriverOrderImage::class.java)
        )
    }
}
