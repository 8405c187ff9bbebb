/*
 * Registers the domain layer with Koin: one shared IO scope, the sync jobs, the SyncManager and
 * SyncLooper built on them, and the use cases. Arguments written get() are resolved by parameter
 * type, so a new constructor parameter needs a matching definition in a loaded module or the first
 * lookup fails. The bind clauses let callers ask for SessionStore, DeviceProvider or UserUseCase
 * and get the same instance.
 */
package com.torranix.driverapp.injection

import com.torranix.domain.synchronization.SyncLooper
import com.torranix.domain.synchronization.SyncManager
import com.torranix.domain.synchronization.instances.DailyUpdateSync
import com.torranix.domain.synchronization.instances.DownloadSync
import com.torranix.domain.synchronization.instances.ImageUploadSync
import com.torranix.domain.synchronization.instances.LoginSync
import com.torranix.domain.synchronization.instances.LogoutSync
import com.torranix.domain.synchronization.instances.NextDayOrdersSync
import com.torranix.domain.synchronization.instances.SingleOrderSync
import com.torranix.domain.synchronization.instances.UploadSync
import com.torranix.domain.usecases.DeviceUseCase
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.SyncUseCase
import com.torranix.domain.usecases.VehicleUseCase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.objectbox.BoxStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.BaseCache
import unnamed.BaseUseCase
import unnamed.BulkDatabaseOperations
import unnamed.ConnectivityProvider
import unnamed.DbHelper
import unnamed.DbHelperImpl
import unnamed.DeviceProvider
import unnamed.LogAnalyticsTracker
import unnamed.SessionStore
import unnamed.UserUseCase

/**
 * The use cases and the sync engine. Everything here runs its background work on db_scope, which
 * lives as long as the app: a failure in one sync never cancels the others.
 */
val domainModule = module {
    // Declared only under this name, so every consumer must ask with named("db_scope"); nothing in
    // this module cancels it.
    single<CoroutineScope>(named("db_scope")) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // Sync jobs, in the order SyncManager takes them
    single { ImageUploadSync(get(), get()) }
    single {
        // Thirty arguments found by type, so any two parameters of the same type receive the same
        // singleton.
        UploadSync(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    single { LoginSync(get(), get(), get(), get(), get(), get()) }
    single {
        DailyUpdateSync(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }
    single { DownloadSync(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { NextDayOrdersSync(get(), get(), get(), get(), get()) }
    single { SingleOrderSync(get(), get()) }
    single { LogoutSync(get(), get(), get(), get(), get(), get(), get()) }

    single {
        // The first argument is pinned to ConnectivityProvider, the next nine are found by type,
        // and the scope must be asked for by name because CoroutineScope is declared here only
        // under a qualifier.
        SyncManager(
            get<ConnectivityProvider>(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<CoroutineScope>(named("db_scope"))
        )
    }
    single { SyncLooper(get(), get(), get<CoroutineScope>(named("db_scope"))) }
    // bind makes SessionStore lookups return this same SyncUseCase, not a second one.
    single { SyncUseCase(get(), get()) } bind SessionStore::class

    single {
        // Both files are of type File, so only their qualifiers tell them apart.
        BaseCache(
            androidApplication(),
            get<File>(named("DriverAppZip")),
            get<File>(named("DriverAppTemp"))
        )
    }
    single {
        // The last argument is fetched by name, since a plain String lookup would not find the
        // version name.
        BaseUseCase(androidApplication(), get(), get(), get(), get<String>(named("app_version_name")))
    }
    // Registered as DbHelper only, so a lookup for DbHelperImpl itself finds nothing.
    single<DbHelper> {
        DbHelperImpl(
            androidApplication(),
            get<BulkDatabaseOperations>(),
            get<BoxStore>(),
            get<CoroutineScope>(named("db_scope"))
        )
    }
    // Built from the seven arguments in constructor order, all found by type; the bind lets
    // DeviceProvider lookups get this instance.
    single { DeviceUseCase(get(), get(), get(), get(), get(), get(), get()) } bind DeviceProvider::class
    // Any request for AnalyticsTracker gets this log-based tracker.
    single<AnalyticsTracker> { LogAnalyticsTracker() }

    // Fifteen arguments found by type; UserUseCase lookups share this instance.
    single {
        LoginUseCase(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get()
        )
    } bind UserUseCase::class
    single {
        VehicleUseCase(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get()
        )
    }
}
