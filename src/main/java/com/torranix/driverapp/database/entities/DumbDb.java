/*
 * Groups six lists of entities from the objectbox entities package in one object with public
 * fields and one setter per field. Nothing here reads, copies or checks the lists: each setter
 * replaces the stored reference, so a null argument stores null.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.data.database.objectbox.entities.BinLifts;
import com.torranix.data.database.objectbox.entities.DriverOrder;
import com.torranix.data.database.objectbox.entities.FakeLift;
import com.torranix.data.database.objectbox.entities.OrderDetails;
import com.torranix.data.database.objectbox.entities.OrderIssue;
import com.torranix.data.database.objectbox.entities.RfidLift;

import java.util.List;

public class DumbDb {
    public List<BinLifts> binLiftsList;
    /**
     * DriverOrder is the imported objectbox type, which takes precedence over the same-named
     * DriverOrder used by this package's DAOs.
     */
    public List<DriverOrder> driverOrderList;
    public List<FakeLift> fakeLiftsList;
    public List<OrderDetails> orderDetailsList;
    public List<OrderIssue> orderIssueList;
    /**
     * Holds RfidLift items.
     */
    public List<RfidLift> rfidBinList;

    public void setBinLiftsList(List<BinLifts> binLiftsList) {
        this.binLiftsList = binLiftsList;
    }

    public void setDriverOrderList(List<DriverOrder> driverOrderList) {
        this.driverOrderList = driverOrderList;
    }

    public void setFakeLiftsList(List<FakeLift> fakeLiftsList) {
        this.fakeLiftsList = fakeLiftsList;
    }

    public void setOrderDetailsList(List<OrderDetails> orderDetailsList) {
        this.orderDetailsList = orderDetailsList;
    }

    public void setOrderIssueList(List<OrderIssue> orderIssueList) {
        this.orderIssueList = orderIssueList;
    }

    public void setRfidBinList(List<RfidLift> rfidBinList) {
        this.rfidBinList = rfidBinList;
    }
}
