package com.torranix.domain.repository

/**
 * Positions logged for order location logs.
 */
interface LocationLogRepository {
    fun deleteAll()
}
