/*
 * Bundles a driver order and a vehicle id as the input for loading order details.
 */
package com.torranix.domain.model.local

import unnamed.DriverOrderEntity

class LoadOrderDetailsInput(val order: DriverOrderEntity, val vehicleId: Long)
