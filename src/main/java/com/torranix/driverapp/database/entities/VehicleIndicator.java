/*
 * Holds one indicator record linked to a vehicle through vehicleId, with a name, a connection type
 * and two Boolean check flags, all reached through plain getters and setters. createDefault builds
 * a new record with both flags false and no id. getRepository lazily creates a single Repository
 * over the session's VehicleIndicator DAO and shares it statically with every caller.
 */
package com.torranix.driverapp.database.entities;

import unnamed.Repository;

public class VehicleIndicator {

    public static String MOBA_CLOUD = "moba_cloud";
    public static String MOBA_BIN = "moba_bin";
    public static String BARRY_NAPPER_BIN = "bn_bin";
    public static String BARRY_NAPPER_BT = "bn_bt";
    public static String VWS_UNDER = "vws_under";
    public static String VWS_BIN = "vws_bin";
    public static String VWS_BT = "vws_bt";
    public static String VWS_BT_ONLY = "vws_bt_only";
    public static String ELTE = "elte";
    public static String PRECIA_MOLEN = "precia_molen";


    /**
     * Shared by every caller of getRepository; it is created once from the first session passed in
     * and is never reset in this class.
     */
    private static Repository repository;

    private Long id;
    private String name;

    private String connectionType;

    private Boolean morningBufferCleared;
    private Boolean eveningIllegalsChecked;

    private Long vehicleId;

    public VehicleIndicator(Long id, String name, String connectionType, Boolean morningBufferCleared,
            Boolean eveningIllegalsChecked, Long vehicleId) {
        this.id = id;
        this.name = name;
        this.connectionType = connectionType;
        this.morningBufferCleared = morningBufferCleared;
        this.eveningIllegalsChecked = eveningIllegalsChecked;
        this.vehicleId = vehicleId;
    }

    /**
     * Leaves id null and sets both flags to false rather than null; for example, createDefault(7,
     * name, type) yields vehicleId 7, id null and morningBufferCleared false.
     */
    public static VehicleIndicator createDefault(long vehicleId, String name, String connectionType) {
        VehicleIndicator indicator = new VehicleIndicator();
        indicator.setName(name);
        indicator.setVehicleId(vehicleId);
        indicator.setConnectionType(connectionType);
        indicator.setEveningIllegalsChecked(false);
        indicator.setMorningBufferCleared(false);
        return indicator;
    }


    /**
     * Only the first call's daoSession is used. Later calls return the cached Repository and
     * ignore their argument, so passing a different session later has no effect.
     */
    public static Repository getRepository(DaoSession daoSession){
        if (VehicleIndicator.repository == null) {
            VehicleIndicator.repository = new Repository(daoSession.getVehicleIndicatorDao());
        }
        return repository;
    }

    public String getConnectionType() {
        return this.connectionType;
    }

    public Boolean getEveningIllegalsChecked() {
        return this.eveningIllegalsChecked;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getMorningBufferCleared() {
        return this.morningBufferCleared;
    }

    public String getName() {
        return this.name;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setEveningIllegalsChecked(Boolean eveningIllegalsChecked) {
        this.eveningIllegalsChecked = eveningIllegalsChecked;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMorningBufferCleared(Boolean morningBufferCleared) {
        this.morningBufferCleared = morningBufferCleared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * No-argument constructor used by createDefault; every field starts as null.
     */
    public VehicleIndicator() {}
}
