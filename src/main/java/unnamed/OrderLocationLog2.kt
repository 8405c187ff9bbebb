/*
 * Holds one order's location log entries (arrival, exit and a list of services) with an optional
 * driver id, and compares instances by value. equals and hashCode use the same five properties, so
 * equal instances always hash alike. All properties except orderId are var, so changing one while
 * the object sits in a hash-based set or map changes its hash.
 */
package unnamed

class OrderLocationLog2(
    val orderId: Long,
    var arrival: LocationLogEntity?,
    var exit: LocationLogEntity?,
    var services: List<LocationLogEntity>,
    var driverId: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderLocationLog2) return false
        if (orderId != other.orderId) return false
        if (arrival != other.arrival) return false
        if (exit != other.exit) return false
        if (services != other.services) return false
        if (driverId != other.driverId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // A null arrival, exit or driverId adds 0, so two nulls still match.
        result = 31 * result + (arrival?.hashCode() ?: 0)
        result = 31 * result + (exit?.hashCode() ?: 0)
        result = 31 * result + services.hashCode()
        result = 31 * result + (driverId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderLocationLogEntity(orderId=$orderId, driverId=$driverId, arrival=$arrival, exit=$exit, services=$services)"
    }
}
