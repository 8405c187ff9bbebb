package unnamed

/**
 * The weighing equipment of each vehicle: its indicators, what kind they are, and the morning
 * buffer and evening illegal-lift checks done on them.
 */
interface EquipmentChecker {
    fun getBTEquipmentName(vehicleId: Long): String

    fun getIndicatorsForVehicle(vehicleId: Long): List<VehicleIndicator2>

    fun getIndicatorsForVehicleForUI(vehicleId: Long): List<VehicleIndicator2>

    fun getWiredEquipmentName(vehicleId: Long): String

    fun isBarryNapperEquipment(vehicleId: Long): Boolean

    fun isAWEquipment(vehicleId: Long): Boolean

    fun isEveningIllegalsChecked(vehicleId: Long): Boolean

    fun isAmcsEquipment(vehicleId: Long): Boolean

    fun isLoadriteEquipment(vehicleId: Long): Boolean

    fun isMorningBufferCleared(vehicleId: Long): Boolean

    fun removeBTIndicator(vehicleId: Long)

    fun removeWiredIndicator(vehicleId: Long)

    fun setEveningIllegalVehicleChecks(vehicleId: Long, connectionType: String, checked: Boolean)

    fun setMorningBufferCleared(vehicleId: Long, connectionType: String, cleared: Boolean)

    fun setupEquipmentForVehicle(vehicle: Vehicle2)

    fun deleteAll()
}
