/*
 * Carries one shift's schedule, address, location and status details as constructor properties,
 * most of them read-only. Ordering uses sortOrder alone. Because sortOrder is var, changing it
 * moves the shift on the next sort. Shifts with equal sortOrder compare as 0 even when every other
 * field differs.
 */
package unnamed

class VehicleShift(
    val id: Long,
    val regNumber: String,
    val prefTime: String,
    val prefTimeTo: String,
    val priority: Int,
    val note: String,
    val sequence: Int,
    val address1: String,
    val address2: String,
    val address3: String,
    val postCode: String,
    val cityName: String,
    val startTime: Long,
    val endTime: Long,
    val earliestTime: Long,
    val latestTime: Long,
    val gradeClass: String,
    val grade: String,
    val container: String,
    val minDuration: Long,
    val maxDuration: Long,
    val name: String,
    val fullAddress: String,
    val distance: Long,
    val latitude: Double,
    val longitude: Double,
    val period: String,
    val endDate: String,
    val startDate: String,
    val isActive: Boolean,
    val isRequired: Boolean,
    val depotAddress: String,
    var sortOrder: Int, val createdAt: Long, val updatedAt: Long,
    val shiftType: Int, val shiftDate: String,
    var isDone: Boolean,
    val isLocked: Boolean,
    val isHidden: Boolean,
) : Comparable<VehicleShift> {
    /**
     * Sorting gives ascending sortOrder; equals stays the identity check inherited from Any.
     */
    override fun compareTo(other: VehicleShift): Int {
        return this.sortOrder.compareTo(other.sortOrder)
    }
}
