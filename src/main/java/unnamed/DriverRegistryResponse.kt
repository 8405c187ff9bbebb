package unnamed

/**
 * The driver's registry entry (GET registries/driver/{driver_id}): the stored signature image url
 * and the TomTom API key for the map. Property names are the JSON keys; a missing key stays null.
 */
class DriverRegistryResponse {
    var signature: String? = null
    var tomtomApiKey: String? = null

    override fun toString(): String {
        return "DriverRegistryResponse(signature=$signature, tomtomApiKey=$tomtomApiKey)"
    }
}
