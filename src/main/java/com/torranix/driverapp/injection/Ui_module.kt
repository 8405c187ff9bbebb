/*
 * Registers the UI layer's objects with a Koin dependency container. At startup it eagerly builds
 * a font holder and sets a process-wide vector flag. It also defines two shared singletons and one
 * view model factory per screen. Factories with a lambda parameter list expect the caller to pass
 * those values through parametersOf when requesting the view model, and all other constructor
 * arguments are resolved with get(). Every type fetched with get() but not defined here must come
 * from another module loaded into the same container, or Koin throws when that view model is first
 * created.
 */
package com.torranix.driverapp.injection

import com.torranix.domain.model.local.CheckType
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.btListDialog.BTListDialogViewModel
import com.torranix.ui.presentation.locations.OrderLocationViewModel
import com.torranix.ui.presentation.login.LoginViewModel
import com.torranix.ui.presentation.login.loginHealthCheck.LoginHealthCheckViewModel
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsViewModel
import com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem.ReportDialogViewModel
import com.torranix.ui.presentation.vehicles.checkIn.CheckInViewModel
import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel
import com.torranix.ui.presentation.vehicles.issuesHistory.VehicleIssuesLogViewModel
import com.torranix.ui.presentation.vehicles.report.ReportIssueViewModel
import com.torranix.ui.presentation.vehicles.resolve.ResolveIssueViewModel
import com.torranix.ui.presentation.vehicles.vehicles.VehiclesViewModel
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AndroidResourcesHelper
import unnamed.BaseUseCase
import unnamed.DeveloperSettings
import unnamed.DriverSignatureProvider
import unnamed.EcnDialogViewModel
import unnamed.FileManager
import unnamed.FontProvider
import unnamed.HealthAndSafetyCheckDetailViewModel
import unnamed.HealthAndSafetyCheckProvider
import unnamed.HealthAndSafetyCheckViewModel
import unnamed.HealthAndSafetyChecksViewModel
import unnamed.HealthAndSafetyRegistryProvider
import unnamed.DeviceProvider
import unnamed.LogSettingsStore
import unnamed.LoginHealthCheckRegistryProvider
import unnamed.MenuViewModel
import unnamed.OrderLocationManager
import unnamed.OrderRepository
import unnamed.OrderUseCase
import unnamed.SessionStore
import unnamed.UserRepository2
import unnamed.UserSessionProvider
import unnamed.VehicleDao

/**
 * Takes effect only once this value is passed to startKoin's modules list alongside the modules
 * that provide the use cases, stores and providers it depends on.
 */
val uiModule = module {
    // createdAtStart makes Koin run this block when the container starts rather than on first
    // lookup, so the flag and fonts are set before any screen asks for them. The block returns
    // fonts, so the bound type is FontProvider.
    single(createdAtStart = true) {
        // This is a global static setting on AppCompatDelegate, applied here only as a side effect
        // of building the singleton.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val fonts = FontProvider()
        // androidContext() only works if the Koin application was started with
        // androidContext(...), otherwise this throws during startup.
        fonts.setLightFont("font/DINLight.ttf", androidContext())
        fonts.setBoldFont("font/DINBold.ttf", androidContext())
        fonts.setBlackFont("font/DINBlack.ttf", androidContext())
        fonts.setMediumFont("font/DINMedium.ttf", androidContext())
        fonts.setRegularFont("font/DINRegular.ttf", androidContext())
        fonts
    }

    // Both arguments are resolved by the constructor's parameter types. The one instance is shared
    // by OrderLocationViewModel, VehiclesViewModel and VehicleCheckViewModel.
    single { OrderUseCase(get(), get()) }

    // As a single, the same instance reaches both LoginViewModel and OrderLocationViewModel, so
    // any state it holds is shared between those screens.
    single { OrderLocationManager(get(), get(), get()) }

    // The caller must supply exactly one String, for example parametersOf(value), or resolution
    // fails.
    viewModel { (initialValue: String) ->
        LoginViewModel(
            initialValue,
            get<LoginUseCase>(),
            get<VehicleUseCase>(),
            get<SessionStore>(),
            get<BaseUseCase>(),
            get<OrderLocationManager>(),
            get<DeviceProvider>(),
            get<LogSettingsStore>(),
            get<DeveloperSettings>()
        )
    }

    viewModel {
        PreLoginSettingsViewModel(
            get<LoginUseCase>(),
            get<SessionStore>(),
            get<LogSettingsStore>(),
            get<DeviceProvider>(),
            get<UserSessionProvider>(),
            get<FileManager>()
        )
    }

    viewModel {
        ReportDialogViewModel(
            get<LoginUseCase>(),
            get<LogSettingsStore>(),
            get<DeviceProvider>()
        )
    }

    viewModel {
        LoginHealthCheckViewModel(
            get<LoginHealthCheckRegistryProvider>(),
            get<UserRepository2>(),
            get<DriverSignatureProvider>()
        )
    }

    // The four Booleans are matched by position, so the order of values in parametersOf decides
    // which constructor flag each one sets.
    viewModel { (first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) ->
        MenuViewModel(
            first,
            second,
            third,
            fourth,
            get<UserSessionProvider>(),
            get<SessionStore>()
        )
    }

    viewModel {
        BTListDialogViewModel(get<DeviceProvider>())
    }

    // Expects a Long argument, so passing an Int literal such as parametersOf(5) instead of 5L
    // fails the type cast.
    viewModel { (vehicleId: Long) ->
        CheckInViewModel(
            vehicleId,
            get<VehicleUseCase>(),
            get<LoginUseCase>(),
            get<FileManager>()
        )
    }

    viewModel { (orderId: Long) ->
        OrderLocationViewModel(
            orderId,
            get<SessionStore>(),
            get<OrderLocationManager>(),
            get<OrderUseCase>()
        )
    }

    viewModel { (id: Long) ->
        HealthAndSafetyCheckViewModel(
            id,
            get<HealthAndSafetyRegistryProvider>(),
            get<HealthAndSafetyCheckProvider>(),
            get<OrderRepository>(),
            get<VehicleDao>(),
            get<UserSessionProvider>()
        )
    }

    viewModel { (id: Long) ->
        HealthAndSafetyCheckDetailViewModel(id, get<HealthAndSafetyCheckProvider>())
    }

    viewModel {
        HealthAndSafetyChecksViewModel(get<HealthAndSafetyCheckProvider>(), get<AndroidResourcesHelper>())
    }

    viewModel { (vehicleId: Long) ->
        VehicleIssuesLogViewModel(
            vehicleId,
            get<VehicleUseCase>(),
            get<SessionStore>()
        )
    }

    viewModel {
        VehiclesViewModel(
            get<VehicleUseCase>(),
            get<SessionStore>(),
            get<BaseUseCase>(),
            get<LoginUseCase>(),
            get<OrderUseCase>(),
            get<DeviceProvider>(),
            get<DeveloperSettings>()
        )
    }

    // Parameters are positional, so the Long must come first and the CheckType second.
    viewModel { (vehicleId: Long, type: CheckType) ->
        VehicleCheckViewModel(
            vehicleId,
            type,
            get<VehicleUseCase>(),
            get<SessionStore>(),
            get<DeviceProvider>(),
            get<OrderUseCase>(),
            get<BaseUseCase>(),
            get<DeveloperSettings>()
        )
    }

    viewModel { (issueId: Long) ->
        ResolveIssueViewModel(
            issueId,
            get<VehicleUseCase>(),
            get<DeviceProvider>(),
            get<DeveloperSettings>()
        )
    }

    // Both values are Long, so swapping vehicleId and checkId in parametersOf raises no error and
    // silently passes the wrong ids.
    viewModel { (vehicleId: Long, checkId: Long) ->
        ReportIssueViewModel(
            vehicleId,
            checkId,
            get<VehicleUseCase>(),
            get<SessionStore>(),
            get<BaseUseCase>()
        )
    }

    // Like the other id-based factories, it is built fresh for each request with the caller's id
    // and the container's OrderRepository.
    viewModel { (id: Long) ->
        EcnDialogViewModel(id, get<OrderRepository>())
    }
}
