package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.TipSiteRegistryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SiteRepository2

// Alias for SiteRepository2
val TipSiteRegistryRepositoryAliasDefinition: Scope.(ParametersHolder) -> SiteRepository2 = {
    get<TipSiteRegistryRepository>()
}
