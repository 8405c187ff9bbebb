/*
 * Holds one driver's order as a serializable value whose equality, hash and sort order all come
 * from the numeric id alone, so two instances with the same id are equal whatever their other
 * fields hold. The service id picks the bin category: the is...BIN checks compare it with the
 * constant ids. countRequiredRfids uses the eBin case to turn the planned quantity into the number
 * of RFID scans expected.
 */
package com.torranix.remote;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DriverOrderMinimal implements Comparable<DriverOrderMinimal>, Serializable
{
	/* constants */ 
	/** uid **/
	public static final long serialVersionUID = 5218983925857337911L;
	
	public static final Long ID_AEBIN = 7005L;
	public static final Long ID_SEBIN = 7009L;
	public static final Long ID_DBIN = 7001L;
	public static final Long ID_CBIN = 7002L;
	public static final Long ID_NEWSK = 1001L;
	
	/** LBIN ids **/
	public static final Long ID_ALBIN = 7006L;
	public static final Long ID_SLBIN = 7007L;
	public static final Long ID_PROUT = 8002L;
	/**
	 * Fixed-size list holding the same two ids that isEBIN tests.
	 */
	public static final List<Long> serviceIdsToEnterWeights = Arrays.asList(ID_AEBIN, ID_SEBIN);
	
	/**
	 * The same two ids that isLBIN looks up; contains works there because the primitive service id
	 * is boxed to a Long and compared by value.
	 */
	public static final List<Long> serviceIdsToLiftWeights = Arrays.asList(ID_SLBIN, ID_ALBIN);
	
	/* internals */
	private long id;
	private long driverId;
	private long vehicleId;
	private String customer;
	private String itinerary;
	private String service;
	private String grades;
	private String containers;
	private int quantity; // (see also getQuantity())
	private long serviceId;
	
	/**
	 * Multiplies the planned quantity by 2 for eBin services and by 1 otherwise; for example
	 * quantity 3 with service id 7005 gives 6, while with 7001 it gives 3.
	 */
	public int countRequiredRfids()
	{
		int factor = 1;
		
		if (isEBIN()) {
			factor = 2;
		}
		
		return this.quantity * factor;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		
		DriverOrderMinimal that = (DriverOrderMinimal)obj;
		// Only the id takes part in equality, matching hashCode and compareTo.
		if (this.id != that.id) return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Folds the high 32 bits of the id into the low 32 so both halves affect the hash.
		return (int)(id ^ (id >>> 32));
	}
	
	public String getContainers() {
		return containers;
	}
	
	public String getCustomer() {
		return customer;
	}
	
	public long getDriverId() {
		return driverId;
	}
	
	public String getGrades() {
		return grades;
	}
	
	public long getId() {
		return id;
	}
	
	public String getItinerary() {
		return itinerary;
	}
	
	/** the planned (the expected) quantity **/
	public int getQuantity() {
		return quantity;
	}
	
	public String getService() {
		return service;
	}
	
	public long getServiceId() {
		return serviceId;
	}
	
	public long getVehicleId() {
		return vehicleId;
	}
	
	public boolean isCBIN()
	{
		return ID_CBIN == serviceId;
	}
	
	public boolean isDBIN()
	{
		return ID_DBIN == serviceId;
	}
	
	/** eBins **/
	public boolean isEBIN()
	{
		// The Long constants are unboxed here, so this compares numbers rather than object
		// references.
		return
			ID_AEBIN == serviceId 
			|| ID_SEBIN == serviceId;
	}
	
	public boolean isLBIN() {
		return serviceIdsToLiftWeights.contains(this.serviceId);
	}
	
	public void setContainers(String aContainers) {
		this.containers = aContainers;
	}
	
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	
	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}
	
	public void setGrades(String grades) {
		this.grades = grades;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setItinerary(String itinerary) {
		this.itinerary = itinerary;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public void setService(String service) {
		this.service = service;
	}
	
	public void setServiceId(long serviceId) {
		this.serviceId = serviceId;
	}
	
	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}
	
	@Override
	public int compareTo(DriverOrderMinimal o) {
		return Long.compare(getId(), o.getId());
	}
}
