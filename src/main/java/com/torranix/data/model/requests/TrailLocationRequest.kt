/*
 * Immutable request carrying one vehicle position along with its shift and driver context.
 */
package com.torranix.data.model.requests

import java.math.BigDecimal

/**
 * BigDecimal stores the decimal coordinates exactly, without floating-point rounding.
 */
class TrailLocationRequest(val id: Long, val vehicleId: Long, val driverId: Long, val binRoundId: Long,
                           val shiftDate: String, val timestamp: String, val latitude: BigDecimal,
                           val longitude: BigDecimal, val shouldUpdate: Boolean, val serverId: Long)
