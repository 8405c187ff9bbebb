/*
 * Koin definition that answers requests for SiteRepository by returning the
 * SupplierSiteRegistryRepository resolved from the same scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.SupplierSiteRegistryRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.SiteRepository
import org.koin.core.parameter.ParametersHolder

internal object SupplierSiteRegistryRepositoryAliasDefinition : Function2<Scope, ParametersHolder, SiteRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SiteRepository {
        // No repository is constructed here, so SiteRepository receives whatever the
        // SupplierSiteRegistryRepository definition yields.
        return scope.get<SupplierSiteRegistryRepository>()
    }
}
