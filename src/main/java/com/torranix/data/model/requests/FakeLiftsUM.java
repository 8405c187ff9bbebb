/*
 * Turns a FakeLift2 into a request model. The constructor copies its id, order id and actual
 * quantity, then wraps each FakeLiftEntity in an inner FakeLiftUM that carries the parent's order
 * id.
 */
package com.torranix.data.model.requests;

import java.util.ArrayList;
import java.util.List;

import unnamed.FakeLift2;
import unnamed.FakeLiftEntity;
import unnamed.StringUtils;

public class FakeLiftsUM {
    private long id;

    private long orderId;

    private long actualQuantity;

    private List<FakeLiftUM> lifts;

    public FakeLiftsUM(FakeLift2 fakeLift) {
        this.id = fakeLift.getId();
        this.orderId = fakeLift.getOrderId();
        this.actualQuantity = fakeLift.getActualQuantity();

        // Created before the check, so lifts is an empty list rather than null when the loop is
        // skipped.
        this.lifts = new ArrayList<>();

        // The loop runs only when StringUtils.isNotEmpty accepts the list; otherwise lifts stays
        // empty.
        if (StringUtils.isNotEmpty(fakeLift.getLifts())) {
            for (FakeLiftEntity fakeLiftEntity : fakeLift.getLifts()) {
                this.lifts.add(new FakeLiftUM(fakeLiftEntity, this.orderId));
            }
        }
    }

    /**
     * A non-static inner class, so each lift also holds a reference to the enclosing FakeLiftsUM.
     * The order id still arrives as a constructor argument.
     */
    public class FakeLiftUM {
        private long orderId;

        private int index;

        private String timestamp;

        private boolean isDoubleLift;

        private int side;

        private long locationServerId;

        public FakeLiftUM(FakeLiftEntity fakeLiftEntity, long orderId) {
            this.orderId = orderId;
            this.index = fakeLiftEntity.getIndex();
            this.timestamp = fakeLiftEntity.getTimestamp();
            this.isDoubleLift = fakeLiftEntity.isDoubleLift();
            this.side = fakeLiftEntity.getSide();

            // The location id stays 0 unless the trail location has a server id
            if (fakeLiftEntity.getTrailLocation() != null) {
                if (fakeLiftEntity.getTrailLocation().getServerId() > 0) {
                    locationServerId = fakeLiftEntity.getTrailLocation().getServerId();
                }
            }
        }
    }
}
