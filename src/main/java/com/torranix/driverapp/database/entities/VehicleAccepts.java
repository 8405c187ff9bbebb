/*
 * Stores rows linking a sizeId and a vehicleId to a serviceId, and refreshes them per service from
 * the server. updateFromService replaces the local rows for one service with the server's list.
 * The static repository is shared and is built from the first DaoSession passed. delete, refresh
 * and update need the entity attached through __setDaoSession.
 */
package com.torranix.driverapp.database.entities;

import java.io.IOException;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.VehicleAcceptsRepository;

public class VehicleAccepts {

    /**
     * Shared by all instances; it is created on the first getRepository call and reused afterward,
     * whatever DaoSession later calls pass.
     */
    private static VehicleAcceptsRepository repository;

    private Long id;

    private Long sizeId;
    private Long vehicleId;
    private Long serviceId;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient VehicleAcceptsDao myDao;

    public VehicleAccepts(Long id) {
        this.id = id;
    }

    public VehicleAccepts(Long id, Long sizeId, Long vehicleId, Long serviceId) {
        this.id = id;
        this.sizeId = sizeId;
        this.vehicleId = vehicleId;
        this.serviceId = serviceId;
    }

    public VehicleAccepts() {
    }

    public static VehicleAcceptsRepository getRepository(DaoSession daoSession) {
        if(repository == null) {
            repository = new VehicleAcceptsRepository(daoSession.getVehicleAcceptsDao());
        }
        return repository;
    }

    /**
     * Replaces the local rows for serviceNumber with the server's list. The old rows are deleted
     * by query, then the new ones are inserted in one transaction, and rows of other services stay
     * untouched.
     */
    public static boolean updateFromService(DriverOrderApi api, DaoSession daoSession, long serviceNumber) {
        boolean result = false;

        try {
            ApiResponse<List<VehicleAccepts>> response = api.getVehicleAccepts(serviceNumber).execute();
            if (response.isSuccessful()) {
                List<VehicleAccepts> listBody = response.body;
                VehicleAcceptsRepository repository = VehicleAccepts.getRepository(daoSession);
                repository.dao.queryBuilder()
                        .where(VehicleAcceptsDao.Properties.ServiceId.eq(serviceNumber))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                repository.dao.insertInTx(listBody);
            }
            // Set after the response is handled, so any thrown exception leaves the result false.
            result = true;
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
        }
        return result;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getSizeId() {
        return this.sizeId;
    }
    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }
    public Long getVehicleId() {
        return this.vehicleId;
    }
    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
    public Long getServiceId() {
        return this.serviceId;
    }
    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and the entity operations below
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVehicleAcceptsDao() : null;
    }

    /** Convenient call for the DAO's delete. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for the DAO's refresh. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for the DAO's update. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
