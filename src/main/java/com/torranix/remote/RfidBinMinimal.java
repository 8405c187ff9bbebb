/*
 * Records one RFID bin scan for an order: its tag, the weight, a timestamp string and whether the
 * scan is IN or OUT. createScan gives a fresh scan for the current time with an empty tag and zero
 * weight, which callers later fill in or replace with the unavailable-tag message.
 */
package com.torranix.remote;

import java.io.Serializable;

import unnamed.DateTimeUtils;

public class RfidBinMinimal implements Serializable
{	
	/** uid **/
	public static final long serialVersionUID = 5218983925857337157L;
	
	/** no tag available anymore **/
	public static final String NO_TAG_MESSAGE = "tag unavailable";
	
	public static final int IN = 1;
	public static final int OUT = 2;
	
	/* internals */
	private long orderId;
	private String tag;
	private String timestamp;
	private int weight;
	private int inOrOut;
	
	{
		this.weight = 0;
	}
	
	/**
	 * factory
	 * @param orderId
	 * @param inOrOut
	 * @return
	 */
	public static RfidBinMinimal createScan(long orderId, int inOrOut)
	{
		// The tag is set here before any caller can reach isTagUnavailable, which calls equals on
		// it and would throw on a null tag.
		RfidBinMinimal rfid = new RfidBinMinimal();
		rfid.setOrderId(orderId);
		rfid.setTag("");
		rfid.setInOrOut(inOrOut);
		rfid.setWeight(0);
		rfid.setTimestamp(DateTimeUtils.now());
		return rfid;
	}
	
	public int getInOrOut() {
		return inOrOut;
	}
	
	public long getOrderId() {
		return orderId;
	}
	
	public String getTag() {
		return tag;
	}
	
	public String getTimestamp() {
		return timestamp;
	}
	
	public int getWeight() {
		return weight;
	}
	
	public boolean isTagUnavailable()
	{
		return tag.equals(NO_TAG_MESSAGE);
	}
	
	public void setInOrOut(int inOrOut) {
		this.inOrOut = inOrOut;
	}
	
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public void setTagUnavailable() {
		this.tag = NO_TAG_MESSAGE;
	}
	
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setWeight(int weight) {
		this.weight = weight;
	}	
}
