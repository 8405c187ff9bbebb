/*
 * Holds one DISTANCE_LOG row: a shift date kept as a string, a vehicle id, starting and ending Log
 * and Lon values, and a distance in meters. Every field is a boxed type, so any of them can be
 * null, and the class has no session or relation logic; DistanceLogDao builds it through the full
 * constructor and refills it through the setters.
 */
package com.torranix.driverapp.database.entities;

public class DistanceLog {

    private Long id;
    private String shiftDate;
    private Long vehicleId;
    private Long startingLog;
    private Long startingLon;
    /**
     * Stored as given; nothing here derives it from the starting and ending values.
     */
    private Long distanceMeters;
    private Long endingLog;
    private Long endingLon;

    public DistanceLog() {
    }

    /**
     * Argument order matches the column order DistanceLogDao reads, with id first and endingLon
     * last.
     */
    public DistanceLog(Long id, String shiftDate, Long vehicleId, Long startingLog, Long startingLon, Long distanceMeters, Long endingLog, Long endingLon) {
        this.id = id;
        this.shiftDate = shiftDate;
        this.vehicleId = vehicleId;
        this.startingLog = startingLog;
        this.startingLon = startingLon;
        this.distanceMeters = distanceMeters;
        this.endingLog = endingLog;
        this.endingLon = endingLon;
    }

    public Long getDistanceMeters() {
        return distanceMeters;
    }

    public Long getEndingLog() {
        return endingLog;
    }

    public Long getEndingLon() {
        return endingLon;
    }

    public Long getId() {
        return id;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public Long getStartingLog() {
        return startingLog;
    }

    public Long getStartingLon() {
        return startingLon;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setDistanceMeters(Long distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public void setEndingLog(Long endingLog) {
        this.endingLog = endingLog;
    }

    public void setEndingLon(Long endingLon) {
        this.endingLon = endingLon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setStartingLog(Long startingLog) {
        this.startingLog = startingLog;
    }

    public void setStartingLon(Long startingLon) {
        this.startingLon = startingLon;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
