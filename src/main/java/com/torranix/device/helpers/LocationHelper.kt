package com.torranix.device.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.torranix.ui.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.Coordinates
import unnamed.LocationProvider
import unnamed.LocationProvider.LocationChangedEvent
import unnamed.LocationMapper
import unnamed.StringUtils
import java.math.BigDecimal

/**
 * Clase auxiliar para obtener datos de localización usando
 * [FusedLocationProviderClient], su función principal es
 * simplificar el uso de la lógica para el manejo de esta
 *
 */
class LocationHelper(private val context: Application) : LocationProvider {

    /**
    Proveedor de ubicación utilizado
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /*
    Almacena la última ubicación obtenida-
     */
    private var lastLocation: Location? = null


    /*
    Almacena la distancia en metros con respecto a la última lectura
     */
    var distanceMeters = 0F

    /**
     * Every fix is published on both channels.
     */
    private val locationSubject = PublishSubject.create<LocationChangedEvent>()
    /**
     * replay = 1 gives a late collector the most recent fix immediately.
     */
    private val locationEvents = MutableSharedFlow<LocationChangedEvent>(replay = 1)

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            result.lastLocation?.let {
                processLastLocation(it)
            }
        }
    }

    /**
     * Clearing the client makes repeated calls no-ops.
     */
    override fun stopUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = null
    }


    /**
     * Compares every pair (O(n²)) and keeps the first pair with the strictly largest distance.
     * Entries missing either coordinate are skipped. For example, for points 10 m, 50 m and 40 m
     * apart, the 50 m pair is returned.
     */
    override fun findFurthestPoints(list: List<LocationChangedEvent>): List<LocationChangedEvent> {
        var maxDistance = 0f
        // Both points start at 0,0 and stay there when fewer than two distinct positions exist.
        var point1 = Location("Custom")
        var point2 = Location("Custom")
        val fullList = mutableListOf<Location>()
        for (item in list) {
            if (StringUtils.areNotNull(item.longitude, item.latitude)) {
                val temp = Location("Custom")
                temp.latitude = item.latitude!!
                temp.longitude = item.longitude!!
                fullList.add(Location(temp))
            }
        }
        for (itemA in fullList) {
            for (itemB in fullList) {
                val distance = itemA.distanceTo(itemB)
                if (distance > maxDistance) {
                    point1.longitude = itemA.longitude
                    point1.latitude = itemA.latitude
                    point2.longitude = itemB.longitude
                    point2.latitude = itemB.latitude
                    maxDistance = distance
                }
            }
        }
        return if (StringUtils.areAllNotNull(
                point1.latitude,
                point1.longitude,
                point2.latitude,
                point2.longitude
            )
        ) {
            listOf(
                Coordinates(
                    latitude = BigDecimal(point1.latitude),
                    longitude = BigDecimal(point1.longitude)
                ), Coordinates(
                    latitude = BigDecimal(point2.latitude),
                    longitude = BigDecimal(point2.longitude)
                )
            )
        } else {
            emptyList()
        }
    }

    @SuppressLint("MissingPermission")
    override fun startUpdates(activity: BaseActivity, looper: Looper) {
        // Returns silently without an enabled provider or fine-location permission.
        if (!isProviderEnabled() || !hasLocationPermission()) return
        // Removes any earlier callback, so updates are never registered twice.
        stopUpdates()

        val availabilityCode = this.apiAvailability.isGooglePlayServicesAvailable(context)
        if (availabilityCode == ConnectionResult.SUCCESS) {
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // Fixes are requested every 5 s. fastestInterval is equal to interval, so faster
                // fixes from other apps are not delivered sooner.
                interval = 5000L
                fastestInterval = 5000L
            }
            val fusedClient = LocationServices.getFusedLocationProviderClient(activity)
            // The cached last location gives an immediate fix before the first periodic update.
            fusedClient.lastLocation.addOnSuccessListener { location ->
                location?.let { processLastLocation(it) }
            }
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, looper)
            // The client is kept only so that stopUpdates can unregister the callback.
            fusedLocationClient = fusedClient
        } else if (apiAvailability.isUserResolvableError(availabilityCode)) {
            // The resolution dialog uses request code 1000. Errors that cannot be resolved leave
            // updates off with no feedback.
            apiAvailability.showErrorDialogFragment(
                activity,
                availabilityCode,
                1000
            )
        }
    }

    /**
     * Determina si se tienen los permisos necesarios
     * @return true si se tienen los permisos necesarios
     */
    override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Determina si el proveedor de localización esta activo
     * @return true si el proveedor esta activo
     */
    override fun isProviderEnabled(): Boolean {
        // A provider query that throws counts as disabled. Either GPS or network is enough.
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
        return gpsEnabled || networkEnabled
    }

    /**
     * Indica si los Play Services están disponibles
     * @return true si los Play services están disponibles
     */
    override fun isPlayServicesAvailable(): Boolean {
        return apiAvailability
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Retorna la última ubicación conocida en forma de [LocationChangedEvent]
     * @return Último evento de localización
     */
    override fun getLastEvent(): LocationChangedEvent? {
        // Null until the first fix has been processed.
        return lastLocation?.let { LocationMapper.toEvent(it) }
    }

    /**
     * Evento para generar los cambios de localización
     */
    override fun observable(): Observable<LocationChangedEvent> = locationSubject
    override fun flow(): SharedFlow<LocationChangedEvent> = locationEvents

    /**
     * Toma la última ubicación obtenida y crea un nuevo
     * [LocationChangedEvent] en base a esta, calculando también
     * la distancia recorrida con respecto a la última obtenida
     * @param location: Ubicación de donde se obtendrán los datos
     */
    private fun processLastLocation(location: Location) {
        if (StringUtils.areAllNotNull(location.latitude, location.longitude)) {
            // Computed before lastLocation is replaced. The first fix yields 0.
            distanceMeters = lastLocation?.distanceTo(location) ?: 0f
            lastLocation = location
            val event = LocationMapper.toEvent(location)
            locationSubject.onNext(event)
            locationEvents.tryEmit(event)
        }
    }

    companion object
}
