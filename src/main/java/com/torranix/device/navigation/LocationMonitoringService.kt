/*
 * Runs a foreground service that tracks the device's location and saves new fixes to the
 * latest-location repository. onCreate promotes the service to the foreground and starts a loop on
 * a main-thread handler. The loop checks fine-location permission every 10 seconds and registers
 * for fused location updates once it is granted. Each update is compared with the stored latest
 * fix before it is written. A LogoutEvent from EventBus schedules a stop one minute later, and
 * onDestroy unregisters updates, the bus subscription and all pending handler work.
 */
package com.torranix.device.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import unnamed.LatestLocationRepository
import unnamed.LocationMapper
import unnamed.LogoutEvent
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.messageOrString

class LocationMonitoringService : Service() {
    private val handler: Handler
    private val notificationHelper: NotificationHelper
    /**
     * Non-null once updates are registered; requestUpdates treats it as its already-registered
     * flag, and onDestroy clears it.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private val locationDao: LatestLocationRepository

    /**
     * Dependencies are resolved from Koin during construction; a failed lookup is logged and
     * rethrown, so construction of the service fails.
     */
    init {
        try {
            handler = Handler(Looper.getMainLooper())
            notificationHelper = KoinJavaComponent.get(NotificationHelper::class.java)
            locationDao = KoinJavaComponent.get(LatestLocationRepository::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(e.messageOrString())
            throw e
        }
    }

    /**
     * Held as fields so the same instances can be posted to the handler and later removed from it.
     */
    private val stopRunnable = Runnable {
        stopMonitoring()
    }

    private val startRunnable = Runnable {
        startMonitoring()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // Read before the new fix is mapped, so the comparison below is against the previously
            // stored record.
            val lastLocation = locationDao.getLatest()
            // Null when the result has no location or when LocationMapper.toEvent returns null; in
            // that case neither branch below stores anything.
            val newLocation = locationResult.lastLocation?.let { location ->
                LocationMapper.toEvent(location)?.let {
                    locationDao.createLogNotInsert(it)
                }
            }

            // Store the new fix when there is no previous one or it differs enough from the latest
            when {
                lastLocation == null && newLocation != null -> {
                    locationDao.insertOrReplace(newLocation)
                }

                newLocation != null && lastLocation != null -> {
                    // An existing record is replaced only when differsFrom reports a difference
                    // with threshold 20; otherwise the update is dropped.
                    if (newLocation.differsFrom(lastLocation, 20)) {
                        locationDao.insertOrReplace(newLocation)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        try {
            EventBus.getDefault().register(this)

            // For example, SDK_INT 30 takes the two-argument call, 34 must also pass the location
            // foreground-service type, and below 26 the service is not promoted.
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..33) {
                startForeground(
                    2,
                    notificationHelper.buildNotification("WL Location Service")
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    2,
                    notificationHelper.buildNotification("WL Location Service"),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            }

            // This starts the permission check loop, which requests location updates (delivered
            // on the main looper) once fine location is granted.
            startMonitoring()

            super.onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(e.messageOrString())
            throw e
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        locationClient?.removeLocationUpdates(locationCallback)
        locationClient = null
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(startRunnable)
        // Clears every pending runnable, including a stopRunnable queued by onLogout and the
        // startRunnable the loop keeps rescheduling.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        // Tracking continues for 60000 ms, one minute, after logout before stopMonitoring runs.
        handler.postDelayed(stopRunnable, 60000L)
    }

    private fun startMonitoring() {
        when (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> {
                notificationHelper.dismissPermissionWarning()
                requestUpdates()
            }
            else -> notificationHelper.showPermissionWarning()
        }

        // Reposted every 10000 ms whatever the permission result, so a later grant is picked up
        // within about 10 seconds; repeated grants hit the early return in requestUpdates.
        handler.postDelayed(startRunnable, 10000)
    }

    /**
     * Lint's permission check is suppressed because the only caller, startMonitoring, reaches this
     * just after confirming ACCESS_FINE_LOCATION.
     */
    @SuppressLint("MissingPermission")
    private fun requestUpdates() {
        if (locationClient != null) return
        LocationRequest.create().apply {
            // Asks for a fix every 5000 ms at high accuracy with a 0 m minimum displacement, so
            // updates keep arriving without movement.
            setInterval(5000L)
            setFastestInterval(5000L)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setSmallestDisplacement(0F)
        }.let { request ->
            locationClient = LocationServices.getFusedLocationProviderClient(this).apply {
                requestLocationUpdates(
                    request,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }

    private fun stopMonitoring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up DETACH leaves the notification showing after leaving the
            // foreground; on older versions true removes it.
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(true)
        }
        notificationHelper.dismissPermissionWarning()

        stopSelf()
    }

    companion object LocationServiceLauncher {
        fun start(context: Context) {
            val intent = Intent(context, LocationMonitoringService::class.java)
            // On API 26 and up the started service must call startForeground promptly, which
            // onCreate does.
            ContextCompat.startForegroundService(context, intent)
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service and redeliver the last intent if it is killed;
        // the intent is not read.
        return START_REDELIVER_INTENT
    }
}
