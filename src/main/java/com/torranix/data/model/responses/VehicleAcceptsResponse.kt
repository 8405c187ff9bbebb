package com.torranix.data.model.responses

/*response received from back end representing the services (recycling, garden etc) and container sizes that are accepted
for different vehicles*/

class VehicleAcceptsResponse {
    /**
     * An id absent from the response stays null rather than zero.
     */
    var serviceId: Long? = null
    var vehicleId: Long? = null
    var sizeId: Long? = null
}
