/*
 * A Serializable holder of a tip visit id and its order id, readable only through getters.
 */
package com.torranix.driverapp.model.upload;

import java.io.Serializable;

public class TipVisitRM implements Serializable {
    private long id;
    private long orderId;

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }
}
