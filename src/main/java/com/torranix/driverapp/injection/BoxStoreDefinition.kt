/*
 * Builds the ObjectBox store through the MyObjectBox builder, using the Android context held by
 * the Koin scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.MyObjectBox
import io.objectbox.BoxStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BoxStoreDefinition: Function2<Scope, ParametersHolder, BoxStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoxStore {
        // Each call opens a new store, so the registration decides how many stores exist;
        // androidContext() needs Koin started with an Android context.
        return MyObjectBox.builder().androidContext(scope.androidContext()).build()
    }
}
