/*
 * Converts a BinLifts entity into its upload model. The id, order id and actual quantity are
 * copied, and one LiftUM is added per lift, each carrying the parent's connection data and order
 * id so every lift is self-describing.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.Lift;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class BinLiftsUM {
    private long id;
    private long orderId;
    private long actualQuantity;
    private List<LiftUM> lifts;

    public BinLiftsUM(BinLifts binLifts) {
        this.id = binLifts.getId();
        this.orderId = binLifts.getOrderId();
        // The quantity goes through intValue before widening to long, so it must not be null and
        // is cut to int range first.
        this.actualQuantity = binLifts.getActualQuantity().intValue();
        lifts = new ArrayList<>();
        // When there are no lifts, the list stays empty rather than null.
        if (ObjectUtils.hasItems(binLifts.getLifts())) {
            for (Lift lift : binLifts.getLifts()) {
                lifts.add(new LiftUM(lift, binLifts.getConnectionData(), this.orderId));
            }
        }
    }

    /**
     * An inner, non-static class, so each LiftUM holds a reference to its enclosing BinLiftsUM.
     */
    public class LiftUM {
        private long orderId;
        private String connectionData;
        private String weight;
        private String weightString;
        private String timestamp;
        private long locationServerId;

        public LiftUM(Lift lift, String connectionData, long orderId) {
            this.orderId = orderId;
            this.connectionData = connectionData;
            this.weight = lift.getWeight();
            this.weightString = lift.getWeightString();
            this.timestamp = lift.getTimestamp();
            // locationServerId stays 0 unless the lift has a location point with a server id above
            // 0. For example, a null id or -1 both leave 0.
            if (lift.getLocationPoint() != null && lift.getLocationPoint().getServerId() != null
                    && lift.getLocationPoint().getServerId() > 0) {
                this.locationServerId = lift.getLocationPoint().getServerId();
            }
        }
    }
}
