/*
 * Holds an order's id, container ids and coordinates for upload. The fields are boxed types, so
 * nulls carry through as null.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.DriverOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderUM {
    private Long id;
    private Long containerOutId;
    private Long containerInId;
    private Double longitude, latitude;

    public OrderUM(DriverOrder order) {
        this.id = order.getId();
        this.containerOutId = order.getContainerOutId();
        this.containerInId = order.getContainerInId();
        this.longitude = order.getLongitude();
        this.latitude = order.getLatitude();
    }

    public static List<OrderUM> createList(List<DriverOrder> orders) {
        List<OrderUM> list = new ArrayList<>();
        for (DriverOrder driverOrder : orders) {
            // refresh is called on each order before it is copied, so the values come from the
            // refreshed entity. The input list must not be null.
            driverOrder.refresh();
            list.add(new OrderUM(driverOrder));
        }
        return list;
    }
}
