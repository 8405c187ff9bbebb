/*
 * Holds a vehicle's display state: check-in and check-out flags, round, registration, equipment
 * details, driver, update time, traffic light, type and an optional indicator list. equals and
 * hashCode both use all fifteen constructor properties, so instances with matching fields are
 * interchangeable as set members or map keys. Most properties are var, and mutating an instance
 * held in such a collection changes its hash. toString lists every property except lastUpdated.
 */
package unnamed

class VehicleUi(
    val id: Long,
    var isCheckedOut: Boolean,
    var isCheckedIn: Boolean,
    var roundName: String,
    val registration: String,
    val equipmentName: String,
    var equipmentCodeName: String,
    val isEquipmentWired: Boolean,
    val isEquipmentBt: Boolean,
    val isEquipmentApi: Boolean,
    var driverName: String,
    var lastUpdated: Long,
    var trafficLight: Int,
    var typeOfVehicle: Int,
    var indicators: MutableList<IndicatorUi>?
) {
    /**
     * An empty companion lets extension members be declared on VehicleUi.Companion.
     */
    companion object

    /**
     * True only when trafficLight is exactly 1; any other value, such as 0 or 2, reads as off.
     */
    val isTrafficLightOn: Boolean
        get() = trafficLight == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleUi) return false

        // Any single differing field makes the OR chain true, which .not() turns into false; the
        // result is true only when all fifteen fields match.
        return ((this.id != other.id) ||
                (this.isCheckedOut != other.isCheckedOut) ||
                (this.isCheckedIn != other.isCheckedIn) ||
                (this.roundName != other.roundName) ||
                (this.registration != other.registration) ||
                (this.equipmentName != other.equipmentName) ||
                (this.equipmentCodeName != other.equipmentCodeName) ||
                (this.isEquipmentWired != other.isEquipmentWired) ||
                (this.isEquipmentBt != other.isEquipmentBt) ||
                (this.isEquipmentApi != other.isEquipmentApi) ||
                (this.driverName != other.driverName) ||
                (this.lastUpdated != other.lastUpdated) ||
                (this.trafficLight != other.trafficLight) ||
                (this.typeOfVehicle != other.typeOfVehicle) ||
                (this.indicators != other.indicators)
                ).not()
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each Boolean adds 1 or 0, so a flipped flag changes the hash just as it changes equals.
        result = 31 * result + (if (isCheckedOut) 1 else 0)
        result = 31 * result + (if (isCheckedIn) 1 else 0)
        result = 31 * result + roundName.hashCode()
        result = 31 * result + registration.hashCode()
        result = 31 * result + equipmentName.hashCode()
        result = 31 * result + equipmentCodeName.hashCode()
        result = 31 * result + (if (isEquipmentWired) 1 else 0)
        result = 31 * result + (if (isEquipmentBt) 1 else 0)
        result = 31 * result + (if (isEquipmentApi) 1 else 0)
        result = 31 * result + driverName.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + trafficLight
        result = 31 * result + typeOfVehicle
        // A null indicator list adds 0; a non-null list hashes by its elements, matching the
        // element-by-element list comparison in equals.
        result = 31 * result + (indicators?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VehicleUI(id=$id, isCheckedOut=$isCheckedOut, isCheckedIn=$isCheckedIn, roundName='$roundName', registration='$registration', equipmentName='$equipmentName', equipmentCodeName='$equipmentCodeName', isEquipmentWired=$isEquipmentWired, isEquipmentBt=$isEquipmentBt, isEquipmentApi=$isEquipmentApi, driverName='$driverName', trafficLight=$trafficLight, typeOfVehicle=$typeOfVehicle, indicators=$indicators)"
    }
}
