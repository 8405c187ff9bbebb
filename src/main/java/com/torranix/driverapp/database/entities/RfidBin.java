/*
 * Holds one bin scan tied to an order: its direction (IN or OUT), tag, weight, timestamp, the
 * rfidBinsId it came from and an optional location loaded lazily through the DAO session.
 * createScan builds a fresh scan, and getRepository caches one repository built from the first
 * DaoSession passed in. delete, refresh, update and getLocation need the entity attached through
 * __setDaoSession, and they throw DaoException while it is detached. location__resolvedKey records
 * which key the cached location came from, which keeps the cached object in step with locationId.
 */
package com.torranix.driverapp.database.entities;

import org.greenrobot.greendao.DaoException;

import unnamed.DateTimeUtils;
import unnamed.RfidBinRepository;

public class RfidBin {

    public static final int IN = 1;
    public static final int OUT = 2;
    /**
     * Marker stored in tag by setTagUnavailable and recognised by isTagUnavailable.
     */
    public static final String NO_TAG_MESSAGE = "tag unavailable";
    private static RfidBinRepository repository;

    public static RfidBin createScan(long orderId, int inOrOut,
                                     long rfidBinId) {
        // The later setLocation(null) call overwrites the 0L set here, so a new scan ends with a
        // null locationId and no cached location. tag starts empty and shouldUpdate false.
        RfidBin binForUpdate = new RfidBin();
        binForUpdate.setOrderId(orderId);
        binForUpdate.setTag("");
        binForUpdate.setInOrOut(inOrOut);
        binForUpdate.setWeight(0);
        binForUpdate.setShouldUpdate(false);
        binForUpdate.setLocationId(0L);
        binForUpdate.setLocation(null);
        binForUpdate.setTimestamp(DateTimeUtils.now());
        binForUpdate.setRfidBinsId(rfidBinId);
        return binForUpdate;
    }

    public static RfidBinRepository getRepository(DaoSession daoSession) {
        if (repository == null){
            repository = new RfidBinRepository(daoSession.getRfidBinDao());
        }
        return repository;
    }

    private LocationPoint location;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient RfidBinDao myDao;

    private Long id;

    private Long orderId;

    private String tag;

    private String timestamp;

    private Long locationId;

    /**
     * Starts at 0 only with the no-arg constructor; the full constructor stores whatever it is
     * given, null included.
     */
    private Integer weight = 0;

    private Integer inOrOut;

    private Boolean shouldUpdate;

    private Long rfidBinsId;

    /**
     * Key of the cached location. When it differs from locationId, getLocation loads the point
     * again.
     */
    private transient Long location__resolvedKey;

    public RfidBin() {
    }

    public RfidBin(Long id, Long orderId, String tag, String timestamp,
                   Long locationId, Integer weight, Integer inOrOut, Boolean shouldUpdate,
                   Long rfidBinsId) {
        this.id = id;
        this.orderId = orderId;
        this.tag = tag;
        this.timestamp = timestamp;
        this.locationId = locationId;
        this.weight = weight;
        this.inOrOut = inOrOut;
        this.shouldUpdate = shouldUpdate;
        this.rfidBinsId = rfidBinsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session, so passing null detaches the entity and the DAO-backed
        // methods then throw.
        myDao = daoSession != null ? daoSession.getRfidBinDao() : null;
    }

    public void delete() {
        RfidBinDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public Integer getInOrOut() {
        return inOrOut;
    }

    /** To-one relationship, resolved on first access. */
    public LocationPoint getLocation() {
        // Example: with locationId 5 and nothing cached, the call loads point 5 and records key 5.
        // Later calls return the cache until locationId changes, say to 7, which forces a load of
        // 7. A null resolved key always counts as a mismatch. The load runs outside the lock; only
        // the paired assignment of object and key is synchronized.
        Long __key = this.locationId;
        if (location__resolvedKey == null
                || !location__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationPointDao targetDao = daoSession.getLocationPointDao();
            LocationPoint locationNew = targetDao.load(__key);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = __key;
            }
        }
        return location;
    }

    public Long getLocationId() {
        return this.locationId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getRfidBinsId() {
        return rfidBinsId;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public String getTag() {
        return tag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Integer getWeight() {
        return weight;
    }

    public boolean isTagUnavailable() {
        // tag must be non-null here. The empty tag set by createScan returns false.
        return tag.equals(NO_TAG_MESSAGE);
    }

    /**
     * Reloads this entity from the database.
     * Entity must be attached to a DAO context.
     */
    public void refresh() {
        RfidBinDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInOrOut(Integer inOrOut) {
        this.inOrOut = inOrOut;
    }

    /** Sets the to-one relationship together with its key. */
    public void setLocation(LocationPoint location) {
        // Setting the object, its id and the resolved key together keeps getLocation from
        // reloading the point just set.
        synchronized (this) {
            this.location = location;
            locationId = location == null ? null : location.getId();
            location__resolvedKey = locationId;
        }
    }

    public void setLocationId(Long locationId) {
        // Leaves the cached location in place, so the next getLocation sees the mismatched key and
        // reloads.
        this.locationId = locationId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setRfidBinsId(Long rfidBinsId) {
        this.rfidBinsId = rfidBinsId;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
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

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void update() {
        RfidBinDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
