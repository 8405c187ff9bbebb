/*
 * Starts Koin with this application's context and the modules in allModules, then registers a
 * Koin-provided tracker for activity lifecycle callbacks.
 */
package com.torranix.driverapp

import android.app.Application
import com.torranix.driverapp.injection.allModules
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ActivityLifecycleTracker

class DriverApp : Application() {
    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@DriverApp)
            modules(allModules)
        }
        // This must come after startKoin, because get looks up the tracker in the Koin container,
        // and that lookup fails before Koin is started.
        registerActivityLifecycleCallbacks(get<ActivityLifecycleTracker>())
    }
}
