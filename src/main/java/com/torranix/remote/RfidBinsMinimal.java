/*
 * Collects the RFID scans recorded against one order together with its driver, vehicle, a creation
 * timestamp, a confirmed flag and the quantity actually delivered. createFrom seeds such a record
 * from a DriverOrderMinimal by copying its ids and starting with the planned quantity, no
 * confirmation and an empty list of scans.
 */
package com.torranix.remote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeUtils;

public class RfidBinsMinimal implements Serializable
{	
	 /** uid **/
	public static final long serialVersionUID = 5218983925857337319L;
	
	/* internals */
	private long orderId;
	/** the actual quantity **/
	private int actualQuantity;
	private long driverId;
	private long vehicleId;
	private String timestamp;
	private boolean confirmed;
	private List<RfidBinMinimal> rfids;
	
	public static RfidBinsMinimal createFrom(DriverOrderMinimal order)
	{
		RfidBinsMinimal rfids = new RfidBinsMinimal();
		// The actual quantity starts equal to the planned one, e.g. an order of 4 bins starts with
		// 4, until a caller changes it.
		rfids.setActualQuantity(order.getQuantity());
		rfids.setConfirmed(false);
		rfids.setDriverId(order.getDriverId());
		rfids.setOrderId(order.getId());
		rfids.setTimestamp(DateTimeUtils.now());
		rfids.setVehicleId(order.getVehicleId());
		// A fresh mutable list, so scans can be added through getRfids, which hands out this same
		// list rather than a copy.
		rfids.setRfids(new ArrayList<>());
		return rfids;
	}
	
	public int getActualQuantity() {
		return actualQuantity;
	}
	
	public long getDriverId() {
		return driverId;
	}
	
	public long getOrderId() {
		return orderId;
	}
	
	public List<RfidBinMinimal> getRfids() {
		return rfids;
	}
	
	public String getTimestamp() {
		return timestamp;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public boolean isConfirmed() {
		return confirmed;
	}
	
	public void setActualQuantity(int actualQuantity) {
		this.actualQuantity = actualQuantity;
	}
	
	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}
	
	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}
	
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	
	public void setRfids(List<RfidBinMinimal> rfids) {
		this.rfids = rfids;
	}
	
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}
}
