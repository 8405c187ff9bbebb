/*
 * Logs an order's progress step for a driver and vehicle with order date, timestamp and location
 * server id.
 */
package com.torranix.data.model.requests

class OrderProgressLogUM(
        val id: Long,
        val orderId: Long,
        val driverId: Long,
        val vehicleId: Long,
        val orderDate: String,
        val progressId: Long,
        val timestamp: String,
        val locationServerId: Long
)
