/*
 * Packages a driver's reordered bin-round orders for upload, together with the driver, round,
 * index, vehicle and shift date. The constructor turns each BinMasterRoundOrder into an
 * id-and-sort pair and keeps the list order it is given. Only the round id, index and vehicle id
 * have getters.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.BinMasterRoundOrder;

import java.util.ArrayList;
import java.util.List;

public class BMROrderUM {
    private long driverId;
    private long binRoundId;
    private int index;
    private long vehicleId;
    private String shiftDate;
    private List<OrderIdSortPair> sortedOrders;

    public BMROrderUM(long driverId, long binRoundId, int index,
                      long vehicleId, String shiftDate, List<BinMasterRoundOrder> sortedOrders) {
        this.driverId = driverId;
        this.binRoundId = binRoundId;
        this.index = index;
        this.vehicleId = vehicleId;
        this.shiftDate = shiftDate;
        // The list is sized to the input, which must not be null. An empty input gives an empty
        // pair list.
        this.sortedOrders = new ArrayList<>(sortedOrders.size());
        for (BinMasterRoundOrder binMasterRoundOrder : sortedOrders) {
            this.sortedOrders.add(new OrderIdSortPair(binMasterRoundOrder.getId(), binMasterRoundOrder.getSort()));
        }
    }

    public long getBinRoundId() {
        return binRoundId;
    }

    public int getIndex() {
        return index;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    /**
     * Holds only an order's id and its sort value, taken from the entity when the pair is built,
     * not recomputed from list position.
     */
    public static class OrderIdSortPair {
        private long orderId;
        private int sort;

        public OrderIdSortPair(long orderId, int sort) {
            this.orderId = orderId;
            this.sort = sort;
        }
    }
}
