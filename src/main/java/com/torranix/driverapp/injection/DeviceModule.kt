package com.torranix.driverapp.injection

import com.torranix.device.helpers.LocationHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.dsl.module
import unnamed.Clock
import unnamed.ConnectionController
import unnamed.ConnectionControllerImpl
import unnamed.DefaultLocationSource
import unnamed.DefaultRfidScanner
import unnamed.DeviceServiceControl
import unnamed.DeviceServiceLauncher
import unnamed.LocationProvider
import unnamed.LocationSource
import unnamed.NotificationHelper
import unnamed.RemoteConfig
import unnamed.RfidReader
import unnamed.RfidScanner
import unnamed.SlackSender
import unnamed.BluetoothConnectionController
import unnamed.BluetoothConnectionControllerImpl
import unnamed.SystemClock
import unnamed.TorchDevicesManager

/**
 * Binds the device-facing interfaces to their implementations.
 */
val deviceModule = module {

    // Device service launcher, created eagerly when Koin starts.
    single<DeviceServiceControl>(createdAtStart = true) {
        DeviceServiceLauncher(application = androidApplication())
    }

    // Factory binding: every injection gets a new scanner.
    factory<RfidScanner> { DefaultRfidScanner() }

    // Tag reader scoped to the rfid_scope session rather than held as a singleton.
    scope(named("rfid_scope")) {
        // One reader per rfid_scope instance, dropped when that scope closes; it cannot be
        // resolved from the root scope.
        scoped<RfidReader> { TorchDevicesManager(androidApplication()) }
    }

    // LocationHelper serves as the LocationProvider, a separate object from the LocationSource below.
    single<LocationProvider> { LocationHelper(context = androidApplication()) }

    single<LocationSource> { DefaultLocationSource(context = androidApplication()) }

    single<Clock> { SystemClock }

    single<ConnectionController> { ConnectionControllerImpl(application = androidApplication()) }

    single<BluetoothConnectionController> { BluetoothConnectionControllerImpl(context = androidApplication()) }

    // Notifications of the foreground services, pushed messages and the permission warning.
    single { NotificationHelper(androidApplication()) }

    // Support messages and log uploads of the logging service.
    single { SlackSender(OkHttpClient()) }
    single { RemoteConfig(androidApplication()) }
}
