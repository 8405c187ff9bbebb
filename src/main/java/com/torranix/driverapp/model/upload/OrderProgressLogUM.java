/*
 * Copies an OrderProgressLog one field at a time into its upload model. The fields are boxed
 * Longs, so a null id or location server id stays null instead of becoming 0, unlike the
 * primitive-field models.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.OrderProgressLog;

public class OrderProgressLogUM {
    private Long id;
    private Long orderId;
    private Long driverId;
    private Long vehicleId;
    private String orderDate;
    private Long progressId;
    private String timestamp;
    private Long locationServerId;

    public OrderProgressLogUM(OrderProgressLog progressLog) {
        this.id = progressLog.getId();
        this.orderId = progressLog.getOrderId();
        this.driverId = progressLog.getDriverId();
        this.vehicleId = progressLog.getVehicleId();
        this.orderDate = progressLog.getOrderDate();
        this.progressId = progressLog.getProgressId();
        this.timestamp = progressLog.getTimestamp();
        this.locationServerId = progressLog.getLocationServerId();
    }
}
