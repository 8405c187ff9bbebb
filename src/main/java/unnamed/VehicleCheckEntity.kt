/*
 * Data record for a vehicle check that links driver and vehicle ids with a date string and checked
 * and shouldUpdate flags.
 */
package unnamed

data class VehicleCheckEntity(
    val id: Long,
    var driverId: Long,
    var vehicleId: Long,
    var date: String,
    var checked: Boolean,
    var shouldUpdate: Boolean,
    val vehicleCheckId: Long,
    val name: String,
    val type: String
) {
    /**
     * Unlike the generated form, this puts date, name and type in quotes.
     */
    override fun toString(): String {
        return "VehicleCheckEntity(id=$id, driverId=$driverId, vehicleId=$vehicleId, date='$date', checked=$checked, " +
            "shouldUpdate=$shouldUpdate, vehicleCheckId=$vehicleCheckId, name='$name', type='$type')"
    }
}
