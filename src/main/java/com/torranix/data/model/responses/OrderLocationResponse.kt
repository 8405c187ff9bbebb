/*
 * This groups an order's arrival, exit and service-point LocationResponse records, which
 * DriverOrderResponse reads from "location".
 */
package com.torranix.data.model.responses

class OrderLocationResponse {
    var arrival: LocationResponse? = null
    var exit: LocationResponse? = null
    var services: List<LocationResponse>? = null

    /**
     * Nested records print through LocationResponse.toString.
     */
    override fun toString(): String {
        return "OrderLocationResponse(arrival=$arrival, exit=$exit, services=$services)"
    }
}
