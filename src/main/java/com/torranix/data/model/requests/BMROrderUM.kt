/*
 * Carries a driver's bin round, index, vehicle and shift date with each order's sort position.
 */
package com.torranix.data.model.requests

class BMROrderUM(
        val driverId: Long,
        val binRoundId: Long,
        val index: Int,
        val vehicleId: Long,
        val shiftDate: String,
        val sortedOrders: List<BMROrderUMShort>
)
