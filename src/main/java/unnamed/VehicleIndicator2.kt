package unnamed

/**
 * A weighing indicator fitted to a vehicle, the domain form of the VehicleIndicator entity.
 * connectionType is "WIRED", "BT" or "API".
 */
data class VehicleIndicator2(
    val id: Long,
    val name: String,
    val connectionType: String,
    val morningBufferCleared: Boolean,
    val eveningIllegalsChecked: Boolean,
    val vehicleId: Long
)
