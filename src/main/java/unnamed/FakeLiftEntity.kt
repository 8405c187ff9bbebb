/*
 * Holds a mutable lift record with order, location, side and double-lift flags, plus an optional
 * trail location. Identity is the pair of id and fakeLiftsId, which equals and hashCode both use,
 * while natural ordering follows index alone.
 */
package unnamed

class FakeLiftEntity(
        val id: Long,
        var index: Int,
        val timestamp: String,
        var orderId: Long,
        var isDoubleLift: Boolean,
        var hasDoubleLift: Boolean,
        var hasParentLift: Boolean,
        var canEdit: Boolean,
        var side: Int,
        var shouldUpdate: Boolean,
        var hasSide: Boolean,
        var locationId: Long,
        var trailLocation: TrailLocationEntity?,
        var fakeLiftsId:Long
) : Comparable<FakeLiftEntity> {
    /**
     * Mutable fields such as index or orderId are left out, so changing them does not change an
     * entity's equality or hash while it sits in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FakeLiftEntity
        if (id != other.id) return false
        if (fakeLiftsId != other.fakeLiftsId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fakeLiftsId.hashCode()
        return result
    }

    /**
     * Orders by ascending index. Equal indexes compare as 0.
     */
    override fun compareTo(other: FakeLiftEntity): Int {
        // Ordering ignores id and fakeLiftsId, so two entities that compare as 0 can still be
        // unequal under equals.
        return index.compareTo(other.index)
    }

    fun matchesOrderId(orderId: Long): Boolean {
        return this.orderId == orderId
    }

    override fun toString(): String {
        return "FakeLiftEntity(id=$id, index=$index, timestamp='$timestamp', orderId=$orderId, isDoubleLift=$isDoubleLift, hasDoubleLift=$hasDoubleLift, hasParentLift=$hasParentLift, canEdit=$canEdit, side=$side, shouldUpdate=$shouldUpdate, hasSide=$hasSide, locationId=$locationId, trailLocation=$trailLocation, fakeLiftsId=$fakeLiftsId)"
    }
}
