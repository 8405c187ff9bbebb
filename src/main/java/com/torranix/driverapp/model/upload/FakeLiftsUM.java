/*
 * Converts an OrderFakeLift entity into its upload model. The id, order id and actual quantity are
 * copied, and one FakeLiftUM is built per fake lift with the parent's order id. Each child copies
 * the index, timestamp, double-lift flag and side.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.database.entities.OrderFakeLift;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class FakeLiftsUM {
    private long id;
    private long orderId;
    private long actualQuantity;
    private List<FakeLiftUM> lifts;

    public FakeLiftsUM(OrderFakeLift orderFakeLift) {
        this.id = orderFakeLift.getId();
        this.orderId = orderFakeLift.getOrderId();
        // intValue narrows the quantity before it widens to long, and a null quantity throws.
        this.actualQuantity = orderFakeLift.getActualQuantity().intValue();
        lifts = new ArrayList<>();
        // When there are no fake lifts, the list stays empty rather than null.
        if (ObjectUtils.hasItems(orderFakeLift.getFakeLifts())) {
            for (FakeLift fakeLift : orderFakeLift.getFakeLifts()) {
                lifts.add(new FakeLiftUM(fakeLift, this.orderId));
            }
        }
    }

    public class FakeLiftUM {
        private long orderId;
        private int index;
        private String timestamp;
        private boolean isDoubleLift;
        private int side;
        private long locationServerId;

        public FakeLiftUM(FakeLift lift, long orderId) {
            this.orderId = orderId;
            this.index = lift.getIndex();
            this.timestamp = lift.getTimestamp();
            // getDoubleLift is unboxed into a primitive here and getIndex and getSide are read
            // into int fields, so a null from any of them would throw.
            this.isDoubleLift = lift.getDoubleLift();
            this.side = lift.getSide();
            // locationServerId is copied only for a present location point with a positive server
            // id, otherwise it stays 0.
            if (lift.getLocationPoint() != null && lift.getLocationPoint().getServerId() != null
                    && lift.getLocationPoint().getServerId() > 0) {
                this.locationServerId = lift.getLocationPoint().getServerId();
            }
        }
    }
}
