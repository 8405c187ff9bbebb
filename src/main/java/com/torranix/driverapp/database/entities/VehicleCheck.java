/*
 * Holds one vehicle check record with a lazily loaded link to a VehicleCheckRegistry, and pushes
 * pending checks to the server. updateToService selects the rows whose shouldUpdate flag is true,
 * resolves each row's registry, posts the list, and on success passes the returned entities to the
 * shared repository's sync. The registry link is kept both as vehicleCheckId and as a cached
 * object, whose validity is tracked by vehicleCheckRegistry__resolvedKey. The DAO attaches a
 * session through __setDaoSession, and the lazy lookup, delete, update and refresh all need it.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.VehicleCheckRepository;

/**
 * Entity mapped to table "VEHICLE_CHECK".
 */
public class VehicleCheck {
    /**
     * The id.
     */
    private Long id;

    /**
     * The driverId.
     */
    private Long driverId;

    /**
     * The vehicleId.
     */
    private Long vehicleId;

    /**
     * The date.
     */
    private String date;

    /**
     * The checked.
     */
    private Boolean checked;

    /**
     * The shouldUpdate.
     */
    private Boolean shouldUpdate;

    /**
     * The vehicleCheckId.
     */
    private Long vehicleCheckId;

    /**
     * Id for which vehicleCheckRegistry was last loaded or set. When it differs from
     * vehicleCheckId, the cached object is stale.
     */
    private transient Long vehicleCheckRegistry__resolvedKey;

    /**
     * Shared by all instances and created only once, so later calls with a different session still
     * get the repository built from the first one.
     */
    private static VehicleCheckRepository repository;

    public static VehicleCheckRepository getRepository(DaoSession session) {
   
        if (repository == null) {
            repository = new VehicleCheckRepository(session.getVehicleCheckDao());
        }

        return repository;
    }

    public static void updateToService(DriverOrderApi webService,
                                       DaoSession session) {
        VehicleCheckRepository repository = getRepository(session);

        // Only rows flagged for upload are sent; rows that are false or NULL are skipped.
        QueryCondition condition = VehicleCheckDao.Properties.ShouldUpdate.eq(true);
        QueryBuilder queryBuilder = repository.dao.queryBuilder();
        queryBuilder.where(condition);
        List<VehicleCheck> vehicleChecks = queryBuilder.list();
        // Loads the related registry onto each entity before posting, so the objects handed to
        // postVehicleChecks carry it. This throws DaoException for any entity that has no session.
        for (VehicleCheck vc: vehicleChecks) {
            vc.getVehicleCheckRegistry();
        }
        // When no rows are pending, no request is made.
        if (vehicleChecks.size() > 0){
            try {
                final ApiResponse response = webService.postVehicleChecks(vehicleChecks).execute();
                if (response.isSuccess()) {
                    List<VehicleCheck> savedEntities = (List<VehicleCheck>) response.data;
                    // Only the entities returned by the server are passed to sync, not the local
                    // list.
                    repository.sync(savedEntities, false);
                }
            }catch (IOException e){
                e.getLocalizedMessage();
                int logLevel = AppConstants.LOG_LEVEL;
                e.printStackTrace();
            } catch (Exception ex) {
                ex.getLocalizedMessage();
                int logLevel = AppConstants.LOG_LEVEL;
                ex.printStackTrace();
                if (ex instanceof WLUnauthorizedException) {
                    throw ex;
                }
            }
        }
    }

    private transient DaoSession daoSession;
    private transient VehicleCheckDao myDao;

    private VehicleCheckRegistry vehicleCheckRegistry;

    public VehicleCheck() {
    }

    public VehicleCheck(Long id) {
        this.id = id;
    }

    public VehicleCheck(Long id, Long driverId, Long vehicleId, String date, Boolean checked, Boolean shouldUpdate, Long vehicleCheckId) {
        this.id = id;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.date = date;
        this.checked = checked;
        this.shouldUpdate = shouldUpdate;
        this.vehicleCheckId = vehicleCheckId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getVehicleCheckDao() : null;
    }

    /**
     * Gets the id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets the driverId.
     */
    public Long getDriverId() {
        return driverId;
    }

    /**
     * Sets the driverId.
     */
    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Gets the vehicleId.
     */
    public Long getVehicleId() {
        return vehicleId;
    }

    /**
     * Sets the vehicleId.
     */
    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Gets the date.
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the date.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Gets the checked.
     */
    public Boolean getChecked() {
        return checked;
    }

    /**
     * Sets the checked.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    /**
     * Gets the shouldUpdate.
     */
    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    /**
     * Sets the shouldUpdate.
     */
    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Gets the vehicleCheckRegistry.
     */
    public com.torranix.driverapp.database.entities.VehicleCheckRegistry getVehicleCheckRegistry() {
        Long __key = this.vehicleCheckId;
        // Reloads only when the cached key is unset or differs. For example, after
        // setVehicleCheckId(8) on an entity whose registry was resolved for 5, the next call loads
        // id 8. While the resolved key is null, every call repeats the lookup.
        if (vehicleCheckRegistry__resolvedKey == null || !vehicleCheckRegistry__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VehicleCheckRegistryDao targetDao = daoSession.getVehicleCheckRegistryDao();
            com.torranix.driverapp.database.entities.VehicleCheckRegistry vehicleCheckRegistryNew = targetDao.load(__key);
            // The load runs outside the lock, and only the two cached fields are swapped together,
            // so no thread sees an object paired with a different key.
            synchronized (this) {
                vehicleCheckRegistry = vehicleCheckRegistryNew;
            	vehicleCheckRegistry__resolvedKey = __key;
            }
        }
        return vehicleCheckRegistry;
    }
 
    public void setVehicleCheckRegistry(com.torranix.driverapp.database.entities.VehicleCheckRegistry vehicleCheckRegistry) {
        synchronized (this) {
            this.vehicleCheckRegistry = vehicleCheckRegistry;
            // Keeps the foreign key and the resolved key in step with the object, so the next
            // getVehicleCheckRegistry call returns it without a database read.
            vehicleCheckId = vehicleCheckRegistry == null ? null : vehicleCheckRegistry.getId();
            vehicleCheckRegistry__resolvedKey = vehicleCheckId;
        }
    }

    /**
     * Gets the vehicleCheckId.
     */
    public Long getVehicleCheckId() {
        return vehicleCheckId;
    }

    /**
     * Sets the vehicleCheckId.
     */
    public void setVehicleCheckId(Long vehicleCheckId) {
        // Leaves the cached object untouched; the mismatch with the resolved key makes the next
        // getter call reload.
        this.vehicleCheckId = vehicleCheckId;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, so a freshly constructed entity fails here
        // until it has been attached.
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

}
