/*
 * Enumerates three location kinds: arrival, exit and service.
 */
package com.torranix.domain.usecases

enum class LocationType {
    ARRIVAL,
    EXIT,
    SERVICE
}
