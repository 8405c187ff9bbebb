/*
 * Keeps the driver, the vehicle and the order date private, and exposes no accessors for them.
 */
package com.torranix.data.model.requests

class VehicleUM(private val driverId: Long, private val vehicleId: Long, private val orderDate: String)
