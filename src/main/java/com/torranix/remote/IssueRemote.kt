/*
 * Records one reported issue against an order. It is equal to, hashes like and sorts against other
 * issues by issueRegistryId only. A set therefore keeps one issue per registry id, even across
 * different orders or descriptions.
 */
package com.torranix.remote

import java.io.Serializable

data class IssueRemote(
    val issueRegistryId: Long,
    var description: String,
    val orderId: Long,
    var timestamp: String
) : Comparable<IssueRemote>, Serializable {

    companion object {
        const val serialVersionUID: Long = 1873542531
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != IssueRemote::class.java) return false
        val otherIssue: IssueRemote = other as IssueRemote
        return issueRegistryId == otherIssue.issueRegistryId
    }

    override fun hashCode(): Int {
        return issueRegistryId.hashCode()
    }

    override fun compareTo(other: IssueRemote): Int {
        // Descending by registry id, matching the order used by IssueRegistryRemote.
        return -issueRegistryId.compareTo(other.issueRegistryId)
    }

}
