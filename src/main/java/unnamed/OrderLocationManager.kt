package unnamed

import android.location.Location
import com.torranix.domain.usecases.LocationType
import java.math.BigDecimal

class OrderLocationManager(
    private val locationProvider: LocationProvider,
    private val orderLocationLogProvider: ServiceLogRepository,
    private val orderLocationProvider: OrderLocationStore
) : LocationProvider by locationProvider {

    /*
     * Add the current location to the order's log as a service.
     *
     * Returns true if a service was stored, otherwise false.
     */
    fun addServicesToLog(orderId: Long): Boolean {
        // Fetched or created even when no location is available; in that case it is not updated
        // afterwards.
        val existingLog = getOrCreateLog(orderId)
        val newLocation = buildLocation(existingLog)
        var wasAdded = false
        if(newLocation != null) {
            val count = orderLocationLogProvider.addServices(existingLog, newLocation)
            // Persisted whenever a location exists, even when no service was added.
            orderLocationLogProvider.updateLocationLog(existingLog)
            wasAdded = count > 0
        }
        return wasAdded
    }

    // True if either the order's locations or its log hold an event of the given type.
    fun hasLocationEvent(type: LocationType, orderId: Long): Boolean = when (type) {
        // The order's own locations are checked first; the log is read only when they hold no
        // event of this type.
        LocationType.ARRIVAL -> {
            orderLocationProvider.get(orderId)?.arrival != null
                || orderLocationLogProvider.get(orderId)?.arrival != null
        }
        LocationType.EXIT -> {
            orderLocationProvider.get(orderId)?.exit != null
                || orderLocationLogProvider.get(orderId)?.exit != null
        }
        LocationType.SERVICE -> {
            // A null services list counts as no event; otherwise the list's first entry must be
            // non-null.
            orderLocationProvider.get(orderId)?.services?.let { it.firstOrNull() } != null
                || orderLocationLogProvider.get(orderId)?.services?.let { it.firstOrNull() } != null
        }
    }

    fun createLocation(
        latitude: java.math.BigDecimal,
        longitude: java.math.BigDecimal,
        allLocations: List<LocationLogEntity>
    ): LocationLogEntity {

        return LocationLogEntity(
            0L,
            0L,
            latitude = latitude,
            longitude = longitude,
            timestamp = getNowIsoString()
        ).apply {
            spreadLocation(allLocations)
        }
    }

    fun buildLocation(existingLog: OrderLocationLog2): LocationLogEntity? {
        val lastLocation = locationProvider.getLastEvent()
            ?: return null

        val allLocations = mutableListOf<LocationLogEntity>()

        existingLog.arrival?.let {
            allLocations.add(it)
        }

        existingLog.exit?.let {
            allLocations.add(it)
        }

        // Arrival, exit and all services are gathered so the new entry is spread against every
        // location already logged.
        allLocations.addAll(existingLog.services)

        // Coordinates are rounded to six decimal places before the entry is built.
        return createLocation(
            BigDecimal(lastLocation.latitude).roundToSixPlaces(),
            BigDecimal(lastLocation.longitude).roundToSixPlaces(),
            allLocations
        )
    }

    fun currentLocation(): LocationLogEntity? {
        val lastLocation = locationProvider.getLastEvent()
            ?: return null

        // Left empty, so the entry is not spread against any logged location.
        val allLocations = mutableListOf<LocationLogEntity>()

        return createLocation(
            BigDecimal(lastLocation.latitude).roundToSixPlaces(),
            BigDecimal(lastLocation.longitude).roundToSixPlaces(),
            allLocations
        )
    }

    // True if the current location is less than 10 metres from the logged arrival.
    fun isAtOrderLocation(order: DriverOrderEntity): Boolean {
        // Creates the log if it is missing, even when this method then returns false.
        val log = orderLocationLogProvider.getExistingOrCreateLog(order.id)

        val lastLocation = currentLocation()
            ?: return false

        val arrivalLocation = log.arrival ?: return false

        // Only latitude and longitude are set; the distance below uses just these.
        val arrivalPoint = Location("").apply {
            latitude = arrivalLocation.getLatitude().toDouble()
            longitude = arrivalLocation.getLongitude().toDouble()
        }
        val lastLocationPoint = Location("").apply {
            latitude = lastLocation.getLatitude().toDouble()
            longitude = lastLocation.getLongitude().toDouble()
        }
        // distanceTo returns metres; exactly 10 metres counts as not at the location.
        return arrivalPoint.distanceTo(lastLocationPoint) < 10
    }

    /*
     * Update the log with new arrival, departure and services Locations.
     */
    fun saveLocationLog(
        orderId: Long,
        arrival: LocationLogEntity?,
        departure: LocationLogEntity?,
        services: List<LocationLogEntity>
    ) {
        // Arrival, exit and services are written first; the log is persisted once, after all
        // three.
        val existingLog = getOrCreateLog(orderId)
        orderLocationLogProvider.upsertArrival(existingLog, arrival)
        orderLocationLogProvider.upsertExit(existingLog, departure)
        orderLocationLogProvider.updateServices(existingLog, services)
        orderLocationLogProvider.updateLocationLog(existingLog)
    }

    /*
     * Update the log with a new arrival location using the current device location.
     *
     * Returns true if an arrival was stored, otherwise false.
     */
    fun recordArrival(orderId: Long): Boolean {
        val existingLog = getOrCreateLog(orderId)
        // Uses the unspread current location, unlike addServicesToLog.
        val location = currentLocation()
        var wasAdded = false
        if(location != null) {
            val count = orderLocationLogProvider.upsertArrival(existingLog, location)
            orderLocationLogProvider.updateLocationLog(existingLog)
            wasAdded = count > 0
        }
        return wasAdded
    }

    /*
     * Update the log with a new exit location using the current device location.
     *
     * Returns true if an exit was stored, otherwise false.
     */
    fun recordExit(orderId: Long): Boolean {
        val existingLog = getOrCreateLog(orderId)
        val location = currentLocation()
        var wasAdded = false
        if(location != null) {
            val count = orderLocationLogProvider.upsertExit(existingLog, location)
            orderLocationLogProvider.updateLocationLog(existingLog)
            wasAdded = count > 0
        }
        return wasAdded
    }

    fun getOrCreateLog(orderId: Long): OrderLocationLog2 {
        return orderLocationLogProvider.getExistingOrCreateLog(orderId)
    }

    /*
     * The points a map fits its camera to: device positions as they are and logged locations by
     * their coordinates, narrowed by findFurthestPoints to the ones furthest apart.
     */
    fun toUiLocations(models: List<Any>): List<LocationProvider.LocationChangedEvent> {
        val points = models.mapNotNull { model ->
            when (model) {
                is LocationProvider.LocationChangedEvent -> model
                is LocationLogEntity -> LocationProvider.LocationChangedEvent(
                    model.getLatitude().toDouble(),
                    model.getLongitude().toDouble()
                )
                else -> null
            }
        }
        return findFurthestPoints(points)
    }

    companion object
}
