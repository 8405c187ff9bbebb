/*
 * Declares the Koin modules that build the app's shared objects, with repository, network, domain,
 * device and UI modules joined to them in one list. The eager Unit definition in appModule and
 * every definition in localResourcesModule are created when Koin starts. That Unit definition asks
 * for the DriverAppLogs directory, so the directory exists before DbStore opens there. It then
 * follows two LoginUseCase error flows in the db_scope scope, and one of them can start the login
 * screen again.
 */
package com.torranix.driverapp.injection

import android.content.Intent
import com.torranix.core.tools.ConstantsJni
import com.torranix.core.tools.appVersion
import com.torranix.core.tools.getStorageDir
import com.torranix.domain.tools.ZipTools
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.ui.presentation.globalObservers.PhotoProcessingObserver
import com.torranix.ui.presentation.login.LoginActivity2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.io.File
import unnamed.AndroidResourcesHelper
import unnamed.ActivityLifecycleTracker
import unnamed.ConnectivityChecker
import unnamed.ConnectivityProvider
import unnamed.ConnectivityProviderImpl
import unnamed.ContainerFilter
import unnamed.CoroutineDispatcherProvider
import unnamed.DappConstants
import unnamed.DbConfig
import unnamed.DbHelper
import unnamed.DbStore
import unnamed.DevCredentials
import unnamed.DeveloperSettings
import unnamed.DispatcherProvider
import unnamed.FeatureFlags2
import unnamed.FeatureFlagsPreferences
import unnamed.FileManager
import unnamed.LogSettingsStore
import unnamed.ObjectBoxInit
import unnamed.OrderComparatorHelper
import unnamed.SettingsProvider
import unnamed.SettingsProviderImpl
import unnamed.StorageFileManager
import unnamed.TipVisitDataMapper

val appModule = module {
    single(named("app_version_name")) { "3.8.0" }
    single(named("app_id")) { "com.torranix.driverapp" }
    single<CoroutineDispatcherProvider> { DispatcherProvider() }

    single {
        ActivityLifecycleTracker()
    }

    // Returns the ActivityLifecycleTracker singleton itself, so asking for either type gives the
    // same object.
    single<ConnectivityChecker> {
        get<ActivityLifecycleTracker>()
    }

    single<ConnectivityProvider> {
        // init runs once, inside the definition, so every consumer receives a provider that has
        // already been initialised with the application.
        ConnectivityProviderImpl().also { it.init(androidApplication()) }
    }

    single { ConstantsJni() }

    // The device settings the pre-login screen changes, in preferences of their own that a logout keeps.
    single<FeatureFlags2> { FeatureFlagsPreferences(androidApplication()) }

    single<DevCredentials> {
        // DevCredentials and ConstantsJni are one shared instance.
        get<ConstantsJni>()
    }

    single {
        // The three sync constants are converted with toInt before they are passed; the three
        // string arguments are left empty.
        DeveloperSettings(DappConstants.DAPP_DEV_LOGIN, DappConstants.DAPP_AUTO_FILL,
                          "", "", DappConstants.DAPP_READ_ONLY,
                          "", DappConstants.DAPP_SYNC.toInt(), DappConstants.DAPP_IMAGES_SYNC.toInt(),
                          DappConstants.DAPP_NEXT_DAY_SYNC.toInt())
    }

    single {
        // The logs directory is requested by its qualifier, and the other four arguments are
        // resolved by type.
        LogSettingsStore(get(), get(), get(), get(named("DriverAppLogs")), get())
    }

    // Created at start: opens the store and routes login errors
    single<Unit>(createdAtStart = true) {
        ObjectBoxInit.init(androidApplication())
        // Worked values: maxHistory receives 7 * 24 = 168 and maxDbSize receives 32 * 1024 * 1024
        // = 33,554,432, a Long, so the multiplication cannot overflow Int.
        val config = DbConfig.Builder(androidContext())
            .encryptionKey(null)
            .debug(true)
            .directory(get<File>(named("DriverAppLogs")))
            .threads(2)
            .maxHistory(7 * 24)
            .maxDbSize(32L * 1024 * 1024)
            .build()
        DbStore.open(config)
        DbStore.setDebug(true)

        // Only the error code NETWORK_NOT_AUTHORISED_4xx starts the login screen, and every other
        // error passes through unchanged. The catch stops upstream exceptions from reaching
        // db_scope, and collection then ends.
        get<LoginUseCase>().errorFlow.onEach {
            if(it.code == "NETWORK_NOT_AUTHORISED_4xx") {
                val application = androidApplication()
                val intent = Intent(application, LoginActivity2::class.java)
                intent.apply {
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK. FLAG_ACTIVITY_CLEAR_TOP removes any activities above
                    // an existing login instance.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                application.startActivity(intent)
            }
        }.catch { e -> }
            .launchIn(get<CoroutineScope>(named("db_scope")))

        get<LoginUseCase>().criticalErrorFlow.onEach { err ->
            // the message is built but not reported anywhere
            "Record critical Error: $err"
        }.catch { e -> }
            .launchIn(get<CoroutineScope>(named("db_scope")))
    }
}

val localResourcesModule = module(createdAtStart = true) {
    // Only the path is built here, and no directory is created, unlike DriverAppLogs.
    single(named("DriverAppZip")) {
        File(androidContext().getStorageDir(), "DriverAppZip")
    }

    single(named("DriverAppTemp")) {
        File(androidContext().getStorageDir(), "DriverAppTemp")
    }

    single(named("DriverAppLogs")) {
        val file = File(androidContext().getStorageDir(), "DriverAppLogs")
        // mkdirs also creates missing parent directories, and an existing directory is left as it
        // is.
        if(!file.exists()) {
            file.mkdirs()
        }

        file
    }

    single {
        ZipTools(get<ConstantsJni>(), get<DbHelper>(), get(named("DriverAppZip")),
                    get(named("DriverAppLogs")), get(), get())
    }

    single<SettingsProvider> {
        // The version is set right after construction, so no caller sees the provider without it.
        SettingsProviderImpl(androidApplication(), get()).also {
            it.setAppVersion(appVersion(androidApplication()))
        }
    }

    // A factory builds a new instance on each get, unlike the singles.
    factory {
        OrderComparatorHelper(get(), get(), get())
    }

    factory {
        ContainerFilter()
    }

    factory {
        TipVisitDataMapper()
    }

    // Also serves the code that only reads strings through AndroidResourcesHelper.
    single<FileManager> {
        StorageFileManager(androidApplication(), get())
    } bind AndroidResourcesHelper::class

    single {
        PhotoProcessingObserver(get(), androidApplication())
    }
}

/**
 * Koin loads these modules together, so a definition can be resolved from any of them whatever its
 * place in the list.
 */
val allModules = listOf(
    appModule, localResourcesModule, repoModule, networkModule, domainModule,
    deviceModule, uiModule
)
