/*
 * Holds a driver id, vehicle id and order date string as one upload payload.
 */
package com.torranix.driverapp.model.upload;

public class VehicleUM {
    private long driverId;
    private long vehicleId;
    private String orderDate;

    public VehicleUM(long driverId, long vehicleId, String orderDate) {
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.orderDate = orderDate;
    }
}
