/*
 * Creates LocationsLogRepository on the LocationLog box and returns the concrete class. The
 * interface-typed LocationLogRepository is served by a separate lookup that resolves this class
 * from the scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LocationLog
import com.torranix.data.database.objectbox.repositories.LocationsLogRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationsLogRepositoryDefinition : Function2<Scope, ParametersHolder, LocationsLogRepository> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): LocationsLogRepository {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<LocationLog>()
        return LocationsLogRepository(box)
    }
}
