/*
 * Holds one deduction row as a greenDAO active entity: an order id, weight, grade id, update flag
 * and tip visit id. DeductionDao builds it from cursor rows and calls __setDaoSession when it
 * attaches the entity. That session then backs delete, refresh and update, and each of these
 * throws DaoException while the entity is detached. The grade is a to-one link loaded on demand:
 * getGradeRegistry loads a GradeRegistry by gradeId through the session and caches it with the key
 * it was resolved for, and setGradeRegistry fills both at once. A single DeductionRepository is
 * kept in a static field for all instances.
 */
package com.torranix.driverapp.database.entities;

import org.greenrobot.greendao.DaoException;

import unnamed.DeductionRepository;

public class Deduction {
    /**
     * Shared by every Deduction and created once by getRepository; later calls reuse it, whatever
     * session they pass.
     */
    private static DeductionRepository repository;
    private Long id;
    private Long orderId;
    private Integer weight;
    private Long gradeId;
    private Boolean shouldUpdate;
    /**
     * Primitive, so it is 0 after the no-argument constructor and can never be null, matching the
     * NOT NULL TIP_VISIT_ID column.
     */
    private long tipVisitId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeductionDao myDao;

    private GradeRegistry gradeRegistry;
    /**
     * The key gradeRegistry was last loaded or set for; getGradeRegistry compares it with gradeId
     * to decide whether the cached object is stale.
     */
    private transient Long gradeRegistry__resolvedKey;



    public Deduction() {
    }

    public Deduction(Long id) {
        this.id = id;
    }


    public static DeductionRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new DeductionRepository(daoSession.getDeductionDao());
        }
        return repository;
    }

    public Deduction(Long id, Long orderId, Integer weight, Long gradeId, Boolean shouldUpdate, long tipVisitId) {
        this.id = id;
        this.orderId = orderId;
        this.weight = weight;
        this.gradeId = gradeId;
        this.shouldUpdate = shouldUpdate;
        this.tipVisitId = tipVisitId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // DeductionDao.attachEntity calls this; a null session also clears myDao, after which
        // delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDeductionDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao != null) {
            myDao.delete(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public Long getGradeId() {
        return gradeId;
    }

    /** To-one relationship, resolved on first access. */
    public GradeRegistry getGradeRegistry() {
        Long __key = this.gradeId;
        // Reloads only when gradeId differs from the key last resolved: with gradeRegistry
        // resolved for 7, setGradeId(9) makes the next call load key 9. A null gradeId leaves the
        // resolved key null, so every call takes this branch and needs an attached session.
        if (gradeRegistry__resolvedKey == null || !gradeRegistry__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GradeRegistryDao targetDao = daoSession.getGradeRegistryDao();
            GradeRegistry gradeRegistryNew = targetDao.load(__key);
            // The load runs outside the lock; only the object and its key are swapped together
            // under it.
            synchronized (this) {
                gradeRegistry = gradeRegistryNew;
            	gradeRegistry__resolvedKey = __key;
            }
        }
        return gradeRegistry;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public long getTipVisitId() {
        return tipVisitId;
    }

    public Integer getWeight() {
        return weight;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao != null) {
            myDao.refresh(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    /** To-one relationship, set by the target end. */
    public void setGradeRegistry(GradeRegistry gradeRegistry) {
        synchronized (this) {
            this.gradeRegistry = gradeRegistry;
            // Keeps gradeId in step with the object and marks it resolved, so getGradeRegistry
            // returns it without a database load; passing null clears gradeId.
            gradeId = gradeRegistry == null ? null : gradeRegistry.getId();
            this.gradeRegistry__resolvedKey = gradeId;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setTipVisitId(long tipVisitId) {
        this.tipVisitId = tipVisitId;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints the cached gradeRegistry field without resolving it, so it never triggers a load.
        return "Deduction{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", weight=" + weight +
                ", gradeId=" + gradeId +
                ", shouldUpdate=" + shouldUpdate +
                ", tipVisitId=" + tipVisitId +
                ", gradeRegistry=" + gradeRegistry +
                '}';
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao != null) {
            myDao.update(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
