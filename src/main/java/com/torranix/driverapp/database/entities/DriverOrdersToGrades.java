/*
 * Holds one row of DRIVER_ORDERS_TO_GRADES: an id plus the ids of a grade and a driver order, with
 * DriverOrder and GradeRegistry objects loaded on demand behind those ids. A DAO attaches a
 * DaoSession through __setDaoSession. The relation getters use that session to load objects, and
 * delete, update and refresh go through the DAO taken from it. Each relation remembers the key it
 * was last resolved for, so a changed id causes a fresh load on the next access.
 */
package com.torranix.driverapp.database.entities;

import org.greenrobot.greendao.DaoException;

import unnamed.EntityRepository;

/**
 * Entity mapped to table "DRIVER_ORDERS_TO_GRADES".
 */
public class DriverOrdersToGrades {

    private Long id;
    private Long gradeId;
    private Long orderId;

    /**
     * One repository for the whole class, shared by every instance and not tied to a session.
     */
    private static EntityRepository repository;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DriverOrdersToGradesDao myDao;

    private DriverOrder driverOrder;
    /**
     * Key for which driverOrder was last loaded or set; null means nothing has been resolved yet.
     */
    private transient Long driverOrder__resolvedKey;

    private GradeRegistry gradeRegistry;
    private transient Long gradeRegistry__resolvedKey;

    public static EntityRepository getRepository(DaoSession daoSession) {
        // Once the field is set it is returned as it is, whatever session later callers pass.
        if (DriverOrdersToGrades.repository == null) {
            DriverOrdersToGrades.repository = new EntityRepository<>(daoSession.getDriverOrdersToGradesDao());
        }
        return DriverOrdersToGrades.repository;
    }

    public DriverOrdersToGrades() {
    }

    public DriverOrdersToGrades(Long id) {
        this.id = id;
    }

    public DriverOrdersToGrades(Long id, Long gradeId, Long orderId) {
        this.id = id;
        this.gradeId = gradeId;
        this.orderId = orderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDriverOrdersToGradesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /** To-one relationship, resolved on first access. */
    public DriverOrder getDriverOrder() {
        Long __key = this.orderId;
        // Loads when nothing has been resolved or orderId has changed since the last resolve; e.g.
        // after setOrderId(8) on an entity resolved for 7, the next call loads order 8. With a
        // null orderId the stored key stays null, so every call loads again.
        if (driverOrder__resolvedKey == null || !driverOrder__resolvedKey.equals(__key)) {
            // The session is checked only when a load is needed, so a detached entity can still
            // return an order it already holds.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DriverOrder driverOrderNew = daoSession.getDriverOrderDao().load(__key);
            // Only storing the result is locked; the load above runs unlocked, so concurrent
            // callers may each load before one of them stores its result.
            synchronized (this) {
                driverOrder = driverOrderNew;
                driverOrder__resolvedKey = __key;
            }
        }
        return driverOrder;
    }

    public void setDriverOrder(DriverOrder driverOrder) {
        synchronized (this) {
            this.driverOrder = driverOrder;
            // Keeps orderId in step with the given object and marks it resolved, so the next
            // getDriverOrder returns it without loading; an order with id 7 sets orderId to 7, and
            // null sets orderId to null.
            orderId = driverOrder == null ? null : driverOrder.getId();
            driverOrder__resolvedKey = orderId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public GradeRegistry getGradeRegistry() {
        Long __key = this.gradeId;
        // Same rule as getDriverOrder, keyed on gradeId and loaded through the GradeRegistry DAO.
        if (gradeRegistry__resolvedKey == null
                || !gradeRegistry__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GradeRegistry gradeRegistryNew = daoSession.getGradeRegistryDao().load(__key);
            synchronized (this) {
                gradeRegistry = gradeRegistryNew;
                gradeRegistry__resolvedKey = __key;
            }
        }
        return gradeRegistry;
    }

    public void setGradeRegistry(GradeRegistry gradeRegistry) {
        synchronized (this) {
            this.gradeRegistry = gradeRegistry;
            // As in setDriverOrder, gradeId takes the object's id, or null, and the cache is
            // marked resolved for that id.
            gradeId = gradeRegistry == null ? null : gradeRegistry.getId();
            gradeRegistry__resolvedKey = gradeId;
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // myDao is set only when __setDaoSession gets a non-null session, so the entity must be
        // attached first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        // Fields are separated by newlines, and orderId is printed before gradeId.
        return "DriverOrdersToGrades{" +
                "id=" + id + '\n' +
                "orderId=" + orderId + '\n' +
                "gradeId=" + gradeId +
                '}';
    }
}
