/*
 * Records whether a sync request of a given type has started or finished and whether it succeeded.
 */
package com.torranix.domain.synchronization

import com.torranix.domain.usecases.SyncRequestType

class SyncStatus(
    var status: Status,
    var isSuccess: Boolean,
    val syncRequestType: SyncRequestType,
) {

    enum class Status {
        STARTED, FINISHED
    }

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != SyncStatus::class.java) return false
        other as SyncStatus
        if (this.isSuccess != other.isSuccess) return false
        if (this.status != other.status) return false
        return this.syncRequestType == other.syncRequestType
    }

    /**
     * Hashes only the immutable type, so the hash stays stable while status and isSuccess change,
     * and it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return syncRequestType.hashCode()
    }

    override fun toString(): String {
        return "SyncStatus(status=$status, isSuccess=$isSuccess, syncRequest=$syncRequestType)"
    }
}
