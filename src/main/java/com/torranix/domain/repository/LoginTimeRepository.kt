package com.torranix.domain.repository

/**
 * Login times of the driver, kept until the server has taken them. updateToService suspends, so it
 * must be called from a coroutine.
 */
interface LoginTimeRepository {
    fun createLoginTime(driverId: Long, timestamp: String, shiftDate: String)

    suspend fun updateToService()
}
