/*
 * Describes one kind of issue as a serializable value. The overridden equals, hashCode and
 * compareTo all use id only, so changing the mutable name never alters identity or sort position.
 */
package com.torranix.remote

import java.io.Serializable

data class IssueRegistryRemote(
    val id: Long,
    var name: String,
    val missed: Int,
    val option: Int,
    val isContaminated: Boolean
) : Comparable<IssueRegistryRemote>, Serializable {

    companion object {
        const val serialVersionUID: Long = 1276834531

        const val OPTION_EXTRA_TAKEN = 1
        const val OPTION_MISSING_RFIDS = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != IssueRegistryRemote::class.java) return false
        val otherRegistry: IssueRegistryRemote = other as IssueRegistryRemote
        return id == otherRegistry.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun compareTo(other: IssueRegistryRemote): Int {
        // Negating the comparison sorts by descending id: ids 5, 2 and 9 sort as 9, 5, 2.
        return -id.compareTo(other.id)
    }

}
