package com.torranix.domain.repository

/**
 * Positions logged for orders.
 */
interface LocationRepository {
    fun deleteAll()
}
