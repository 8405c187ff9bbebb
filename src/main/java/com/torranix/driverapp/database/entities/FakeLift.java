/*
 * Holds one lift record of an order, stored as a row of the FAKE_LIFT table through FakeLiftDao
 * and sorted by its index. FakeLiftDao builds instances from cursor rows, and
 * createDefaultFakeLift builds a new one with default values. FakeLiftDao also attaches a
 * DaoSession to each instance. delete, update and refresh need that session, and so does a
 * location lookup whenever it must reload. The location relation uses two fields: locationId,
 * which is stored, and a cached LocationPoint along with the key it was loaded for, so a changed
 * locationId causes a fresh load. A repository shared by the whole process is built once, from the
 * first session passed to getRepository.
 */
package com.torranix.driverapp.database.entities;

import org.greenrobot.greendao.DaoException;

import unnamed.DateTimeUtils;
import unnamed.FakeLiftRepository;

/** Entity mapped to table "FAKE_LIFT". */
public class FakeLift implements Comparable<FakeLift> {

    private Long id;
    private Integer index;
    private String timestamp;
    private Long orderId;
    private Boolean doubleLift;
    private Boolean hasDoubleLift;
    private Boolean hasParentLift;
    /**
     * Starts as true for objects made with the no-argument constructor, including
     * createDefaultFakeLift. The DAO constructors overwrite it with the stored value, which may be
     * null.
     */
    private Boolean canEdit = true;
    private Integer side;
    private Boolean shouldUpdate;
    private Boolean hasSide;
    private Long locationId;
    private Long orderLiftId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient FakeLiftDao myDao;

    /**
     * Cached target of the to-one relation, valid only while locationPoint__resolvedKey equals
     * locationId.
     */
    private LocationPoint locationPoint;
    /**
     * The key that the cached locationPoint was loaded for; null means nothing has been resolved
     * yet.
     */
    private transient Long locationPoint__resolvedKey;

    public static FakeLift createDefaultFakeLift() {
        FakeLift fakeLift = new FakeLift();

        fakeLift.setOrderLiftId(0L);
        fakeLift.setIndex(0);
        fakeLift.setOrderId(0L);
        fakeLift.setLocationId(0L);
        fakeLift.setDoubleLift(false);
        // Runs after setLocationId(0L) and sets locationId back to null, because setLocationPoint
        // takes the id from the point. The default lift therefore ends with a null locationId and
        // the relation marked resolved. id, hasDoubleLift, hasParentLift and hasSide stay null,
        // and canEdit stays true.
        fakeLift.setLocationPoint(null);
        fakeLift.setShouldUpdate(false);
        fakeLift.setSide(0);
        fakeLift.setTimestamp(DateTimeUtils.currentTimestamp());

        return fakeLift;
    }

    public static FakeLiftRepository getRepository(DaoSession daoSession) {
        // Builds the repository on the first call and caches it in a static field, so every later
        // call returns that instance and ignores the session it passes.
        if (repository == null) {
            repository = new FakeLiftRepository(daoSession.getFakeLiftDao());
        }

        return repository;
    }

    private static FakeLiftRepository repository;

    public FakeLift() {}

    /**
     * Leaves hasSide null. readEntity in the DAO passes thirteen values, so it uses the
     * constructor below.
     */
    public FakeLift(Long id, Integer index, String timestamp, Long orderId, Boolean doubleLift, Boolean hasDoubleLift, Boolean hasParentLift, Boolean canEdit, Integer side, Boolean shouldUpdate, Long locationId, Long orderLiftId) {
        this.id = id;
        this.index = index;
        this.timestamp = timestamp;
        this.orderId = orderId;
        this.doubleLift = doubleLift;
        this.hasDoubleLift = hasDoubleLift;
        this.hasParentLift = hasParentLift;
        // the canEdit argument is stored as given
        this.canEdit = canEdit;
        this.side = side;
        this.shouldUpdate = shouldUpdate;
        this.locationId = locationId;
        this.orderLiftId = orderLiftId;
    }

    public FakeLift(Long id, Integer index, String timestamp, Long orderId, Boolean doubleLift, Boolean hasDoubleLift, Boolean hasParentLift, Boolean canEdit, Integer side, Boolean shouldUpdate, Boolean hasSide, Long locationId, Long orderLiftId) {
        this.id = id;
        this.index = index;
        this.timestamp = timestamp;
        this.orderId = orderId;
        this.doubleLift = doubleLift;
        this.hasDoubleLift = hasDoubleLift;
        this.hasParentLift = hasParentLift;
        this.canEdit = canEdit;
        this.side = side;
        this.shouldUpdate = shouldUpdate;
        this.hasSide = hasSide;
        this.locationId = locationId;
        this.orderLiftId = orderLiftId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches the session's FakeLiftDao so that delete, update and refresh can run. Passing
        // null detaches the entity, and those methods then throw DaoException.
        myDao = daoSession != null ? daoSession.getFakeLiftDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Boolean getDoubleLift() {
        return doubleLift;
    }

    public void setDoubleLift(Boolean doubleLift) {
        this.doubleLift = doubleLift;
    }

    public Boolean getHasDoubleLift() {
        return hasDoubleLift;
    }

    public void setHasDoubleLift(Boolean hasDoubleLift) {
        this.hasDoubleLift = hasDoubleLift;
    }

    public Boolean getHasParentLift() {
        return hasParentLift;
    }

    public void setHasParentLift(Boolean hasParentLift) {
        this.hasParentLift = hasParentLift;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public Integer getSide() {
        return side;
    }

    public void setSide(Integer side) {
        this.side = side;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public Boolean getHasSide() {
        return hasSide;
    }

    public void setHasSide(Boolean hasSide) {
        this.hasSide = hasSide;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getOrderLiftId() {
        return orderLiftId;
    }

    public void setOrderLiftId(Long orderLiftId) {
        this.orderLiftId = orderLiftId;
    }

    /** To-one relationship, resolved on first access. */
    public LocationPoint getLocationPoint() {
        // Reloads when nothing is cached yet or when locationId has changed since the last load,
        // for example after setLocationId(5L) on an entity resolved for key 3. The database read
        // runs outside the lock; only the assignment of the two fields is synchronized, so they
        // stay consistent with each other.
        Long __key = this.locationId;
        if (locationPoint__resolvedKey == null || !locationPoint__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationPointDao targetDao = daoSession.getLocationPointDao();
            LocationPoint locationPointNew = targetDao.load(__key);
            synchronized (this) {
                locationPoint = locationPointNew;
                locationPoint__resolvedKey = __key;
            }
        }
        return locationPoint;
    }

    public void setLocationPoint(LocationPoint locationPoint) {
        // Sets the cached point, locationId and the resolved key together, so the next
        // getLocationPoint returns this object without reading the database.
        synchronized (this) {
            this.locationPoint = locationPoint;
            locationId = locationPoint == null ? null : locationPoint.getId();
            locationPoint__resolvedKey = locationId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Works only after FakeLiftDao.attachEntity has given the entity a session; a freshly
        // constructed entity throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public boolean inOrder(long orderId) {
        // Unboxes orderId for the comparison, so a null orderId throws NullPointerException
        // instead of returning false.
        return this.getOrderId() == orderId;
    }

    public boolean inSameOrder(FakeLift otherFakeLift) {
        // Compares values through longValue, because == on two Long objects would compare
        // references. Both orderIds must be non-null.
        return this.getOrderId().longValue() == otherFakeLift.getOrderId().longValue();
    }

    @Override
    public int compareTo(FakeLift otherFakeLift) {
        // Sorts lifts by ascending index, so index 0 comes first. A null index on either side
        // throws NullPointerException on unboxing.
        return Integer.compare(this.index, otherFakeLift.index);
    }

}
