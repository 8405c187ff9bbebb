/*
 * Converts an RfidBins entity into its upload model. The id, order id, actual quantity and
 * timestamp are copied, and one RfidBinUM is built per scanned tag. Each child carries its own
 * timestamp, tag, weight and in/out value.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.RfidBins;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class RfidBinsUM {
    private long id;
    private long orderId;
    private long actualQuantity;
    private String timestamp;

    private List<RfidBinUM> rfids;

    public RfidBinsUM(RfidBins rfidBins) {
        this.id = rfidBins.getId();
        this.orderId = rfidBins.getOrderId();
        // The quantity is narrowed by intValue and then widened to long, and a null quantity
        // throws.
        this.actualQuantity = rfidBins.getActualQuantity().intValue();
        this.timestamp = rfidBins.getTimestamp();
        rfids = new ArrayList<>();
        // When there are no tags, rfids stays empty rather than null.
        if (ObjectUtils.hasItems(rfidBins.getRfids())) {
            for (RfidBin rfidBin : rfidBins.getRfids()) {
                // The order id is read again from the entity rather than from this.orderId. Both
                // come from the same getter.
                rfids.add(new RfidBinUM(rfidBin, rfidBins.getOrderId()));
            }
        }
    }

    public class RfidBinUM {
        private long orderId;
        private String timestamp;
        private String tag;
        private int weight;
        private int inOrOut;
        private long locationServerId;

        public RfidBinUM(RfidBin rfidBin, long orderId) {
            this.orderId = orderId;
            this.timestamp = rfidBin.getTimestamp();
            this.tag = rfidBin.getTag();
            this.weight = rfidBin.getWeight();
            this.inOrOut = rfidBin.getInOrOut();
            // locationServerId stays 0 unless the bin's location has a server id above 0.
            if (rfidBin.getLocation() != null && rfidBin.getLocation().getServerId() != null
                    && rfidBin.getLocation().getServerId() > 0) {
                this.locationServerId = rfidBin.getLocation().getServerId();
            }
        }
    }
}
