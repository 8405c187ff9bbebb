/*
 * Pairs an order with the RFID bin record collected for it, plus a selection flag that starts
 * false; sorting such pairs follows the order's id.
 */
package com.torranix.remote;

import java.io.Serializable;

public class OrderRfid implements Comparable<OrderRfid>, Serializable
{	
	/** uid **/
	public static final long serialVersionUID = 5218983925857337512L;
	/** the order **/
	private DriverOrderMinimal order;
	/** the RFID bins (aka the containers) **/
	private RfidBinsMinimal rfidBins;
	/** some aux flag */
	private boolean isSelected;
	
	public OrderRfid(DriverOrderMinimal order, RfidBinsMinimal rfidBins)
	{
		this.order = order;
		this.rfidBins = rfidBins;
		this.isSelected = false;
	}
	
	public DriverOrderMinimal getOrder() {
		return order;
	}
	
	public RfidBinsMinimal getRfidBins() {
		return rfidBins;
	}

	public boolean isSelected() {
		return isSelected;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int compareTo(OrderRfid o) {
		// Delegates to the order's id comparison, so both pairs need a non-null order.
		return getOrder().compareTo(o.getOrder());
	}	
}
