/*
 * Holds one registry service with its id, name, quantity flag and a replaceable list of
 * ProgressFlagRegistryEntity items. Equality and hashing go by all four properties, each isService
 * check tests the id against a single value, and the companion keeps fixed id arrays shared by
 * every instance.
 */
package unnamed

import com.torranix.domain.entity.ProgressFlagRegistryEntity

class ServiceRegistryEntity(
    val id: Long,
    val name: String,
    val onlyQuantity: Boolean,
    var progressFlags: List<ProgressFlagRegistryEntity>
) : Cloneable {

    /**
     * Object.clone makes a shallow copy, so the clone shares the same progressFlags list until one
     * side assigns a new list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * progressFlags is compared with List equality, so the same flags in a different order make
     * the entities unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceRegistryEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (onlyQuantity != other.onlyQuantity) return false
        if (progressFlags != other.progressFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (onlyQuantity) 1 else 0)
        result = 31 * result + progressFlags.hashCode()
        return result
    }

    /**
     * Each of these checks matches exactly one id and ignores name and flags.
     */
    val isService7006: Boolean
        get() = id == 7006L

    val isService4000: Boolean
        get() = id == 4000L

    val isService4001: Boolean
        get() = id == 4001L

    val isService7007: Boolean
        get() = id == 7007L

    override fun toString(): String {
        return "ServiceRegistryEntity(" +
                "id=$id, " +
                "name=$name, " +
                "onlyQuantity=$onlyQuantity, " +
                "progressFlags=$progressFlags" +
                ")"
    }

    /**
     * The arrays are mutable and shared; groupElevenIds and groupTwelveIds hold the same ids as
     * groupFourIds, and groupThreeIds is groupTwoIds without 4001.
     */
    companion object {
        val groupOneIds = arrayOf(1001L, 7001L, 7006L, 7007L, 8002L, 8007L)
        val groupTwoIds = arrayOf(1002L, 1003L, 1004L, 4000L, 4001L)
        val groupThreeIds = arrayOf(1002L, 1003L, 1004L, 4000L)
        val groupFourIds = arrayOf(1000L, 1001L, 1002L, 1003L, 1004L, 1100L)
        val groupFiveIds = arrayOf(2000L, 2001L, 2002L)
        val groupSixIds = arrayOf(7005L, 7009L)
        val groupSevenIds = arrayOf(7007L, 7006L)
        val groupEightIds = arrayOf(7005L, 7006L, 7007L, 7009L)
        val groupNineIds = arrayOf(7007L, 7006L, 7009L, 7005L, 7001L, 7002L)
        val groupTenIds = arrayOf(7009L, 7005L, 7001L, 7002L, 4000L, 4001L)
        val groupElevenIds = arrayOf(1000L, 1001L, 1002L, 1003L, 1004L, 1100L)
        val groupTwelveIds = arrayOf(1000L, 1001L, 1002L, 1003L, 1004L, 1100L)
    }
}
