/*
 * Wraps a single registry name that is nested inside the vehicle check and vehicle issue requests.
 */
package com.torranix.data.model.requests

class VehicleCheckRegistryRequest(val name: String)
