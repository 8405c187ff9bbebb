/*
 * Holds one logged position with its mobile and server ids and a timestamp, and serves it as a
 * LocationChangedEvent whose latitude and longitude can change. Equality and hash use only the
 * coordinates, so two logs at the same spot are equal whatever their ids or timestamps.
 * spreadLocation relies on that equality and mutates this object. Because moving a coordinate
 * changes hashCode, an entity held in a HashSet or used as a map key is not found again after
 * spreadLocation or a setter moves it.
 */
package unnamed

import java.math.BigDecimal

class LocationLogEntity(
    private val mobileId: Long,
    private val serverId: Long?,
    latitude: BigDecimal,
    longitude: BigDecimal,
    timestamp: String
) :
    LocationChangedEvent {
    private var latitude: BigDecimal
    private var longitude: BigDecimal
    private var timestamp: String

    // Moves this position in one of eight directions until it no longer matches another entry of allLocations
    fun spreadLocation(allLocations: List<LocationLogEntity>): LocationLogEntity {
        // Matches by coordinates but skips this same instance, so an entity listed once in
        // allLocations is not counted against itself.
        if (allLocations.any { it !== this && it == this }) {
            // BigDecimal(0.000008) holds the double's inexact binary expansion rather than exactly
            // 0.000008, and roundToSixPlaces is applied to it before it moves any axis.
            val latLongDelta = BigDecimal(0.000008).roundToSixPlaces()
            // The direction depends only on the list size, which stays the same across the
            // recursive calls, so every retry moves the same way. With 10 entries, 10 % 8 = 2, so
            // each step raises both latitude and longitude. With 8 or 16 entries, the else branch
            // is taken.
            when (allLocations.size % 8) {
                1 -> {
                    latitude = latitude.add(latLongDelta)
                }
                2 -> {
                    latitude = latitude.add(latLongDelta)
                    longitude = longitude.add(latLongDelta)
                }
                3 -> {
                    longitude = longitude.add(latLongDelta)
                }
                4 -> {
                    latitude = latitude.subtract(latLongDelta)
                    longitude = longitude.add(latLongDelta)
                }
                5 -> {
                    latitude = latitude.subtract(latLongDelta)
                }
                6 -> {
                    latitude = latitude.subtract(latLongDelta)
                    longitude = longitude.subtract(latLongDelta)
                }
                7 -> {
                    longitude = longitude.subtract(latLongDelta)
                }
                else -> {
                    latitude = latitude.add(latLongDelta)
                    longitude = longitude.subtract(latLongDelta)
                }
            }
            // Changes this object in place and repeats until no other entry shares its position.
            return spreadLocation(allLocations)
        }
        return this
    }

    /**
     * Only latitude and longitude count. BigDecimal equals also compares scale, so 51.5 and 51.50
     * are different positions here and are not spread apart.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as LocationLogEntity
        return latitude == that.latitude &&
            longitude == that.longitude
    }

    override fun hashCode(): Int {
        var result = 5
        result = 67 * result + latitude.hashCode()
        result = 67 * result + longitude.hashCode()
        return result
    }

    fun getMobileId(): Long {
        return mobileId
    }

    fun getServerId(): Long? {
        return serverId
    }

    override fun getLatitude(): BigDecimal {
        return latitude
    }

    override fun getLongitude(): BigDecimal {
        return longitude
    }

    fun getTimestamp(): String {
        return timestamp
    }

    override fun setLatitude(latitude: BigDecimal) {
        this.latitude = latitude
    }

    override fun setLongitude(longitude: BigDecimal) {
        this.longitude = longitude
    }

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

    override fun toString(): String {
        return "LocationLogEntity(" +
            "mobileId=$mobileId, " +
            "serverId=$serverId, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "timestamp='$timestamp'" +
            ")"
    }

    init {
        this.latitude = latitude
        this.longitude = longitude
        this.timestamp = timestamp
    }
}
