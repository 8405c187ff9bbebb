/*
 * Holds the current shift context: shift date, driver id, vehicle id and bin round id, kept in one
 * record that the repository's load returns. Each static put method loads that record through a
 * shared repository, changes one field and writes the whole record back with insertOrReplace. The
 * repository is created once, from the DaoSession passed on the first call, and every later call
 * reuses it. validate reports whether the record has enough values to be used.
 */
package com.torranix.driverapp.database.entities;

import unnamed.LocationDataRepository;
import unnamed.ObjectUtils;

public class LocationData {

    /**
     * Created by the first getRepository call and shared by every static method, so any DaoSession
     * passed to a later call is ignored.
     */
    private static LocationDataRepository repository;
    private Long id;
    private String shiftDate;
    private Long driverId;
    private Long vehicleId;
    private Long binRoundId;

    public LocationData() { }

    public LocationData(Long id, String shiftDate, Long driverId, Long vehicleId, Long binRoundId) {
        this.id = id;
        this.shiftDate = shiftDate;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.binRoundId = binRoundId;
    }

    /**
     * Returns exactly what the repository's load yields and adds no checks of its own.
     */
    public static LocationData getData(DaoSession daoSession) {
        LocationData data = getRepository(daoSession).load();

        return (data);
    }

    public static LocationDataRepository getRepository(DaoSession daoSession) {
        // Lazy initialisation without locking; only the first caller's session supplies the dao.
        if (repository == null) {
            repository = new LocationDataRepository(daoSession.getLocationDataDao());
        }

        return (repository);
    }

    /**
     * Each put method reads the stored record, sets one field and writes every field back, so
     * fields set by earlier puts are kept. load must return a record here, since its result is
     * used directly.
     */
    public static void putBinRoundId(Long id, DaoSession daoSession) {
        LocationDataRepository rep = getRepository(daoSession);
        LocationData locationData = rep.load();
        locationData.setBinRoundId(id);
        // The whole record is written, so the fields not changed above keep the values that load
        // returned.
        rep.dao.insertOrReplace(locationData);
    }

    public static void putDriverId(Long id, DaoSession daoSession) {
        LocationDataRepository rep = getRepository(daoSession);
        LocationData locationData = rep.load();
        locationData.setDriverId(id);
        rep.dao.insertOrReplace(locationData);
    }

    public static void putShiftDate(String shiftDate, DaoSession daoSession) {
        LocationDataRepository rep = getRepository(daoSession);
        LocationData locationData = rep.load();
        locationData.setShiftDate(shiftDate);
        rep.dao.insertOrReplace(locationData);
    }

    public static void putVehicleId(Long id, DaoSession daoSession) {
        LocationDataRepository rep = getRepository(daoSession);
        LocationData locationData = rep.load();
        locationData.setVehicleId(id);
        rep.dao.insertOrReplace(locationData);
    }

    public Long getBinRoundId() {
        return binRoundId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public Long getId() {
        return id;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * True only when driverId and vehicleId are both non-null and shiftDate is not blank. id and
     * binRoundId are not checked, so driver 5, vehicle 9 and a null shift date give false, while
     * the same record with a non-blank date and no bin round gives true.
     */
    public boolean validate() {
        return(ObjectUtils.allNonNull(driverId, vehicleId) && ObjectUtils.isNotBlank(shiftDate));
    }
}
