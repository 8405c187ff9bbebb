package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.api.ApiResponse;
import com.torranix.driverapp.api.DriverOrderApi;
import com.torranix.driverapp.database.repository.VehicleIssueRepository;
import com.torranix.driverapp.database.repository.VehicleRepository;
import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.util.ObjectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

@Entity
public class VehicleIssue implements Comparable<VehicleIssue>{

    public static final int RESPONSIBILITY_DEFAULT = 0;
    public static final int RESPONSIBILITY_DRIVER = 1;
    public static final int RESPONSIBILITY_MECHANIC = 2;

    public static final int ISSUE_STATUS_NOT_RAISED = 401;
    public static final int ISSUE_STATUS_RAISED = 402;
    public static final int ISSUE_STATUS_REPAIRED = 403;
    public static final int ISSUE_STATUS_MONITORED = 404;
    public static final int ISSUE_STATUS_VOR = 405;

    private static VehicleIssueRepository repository;
    @Id
    private Long id;
    private Long issueId;
    private Long checkId;
    private String issueName;
    private Integer responsibility;
    private Long vehicleId;
    private Long driverId;
    private String details;
    private String reportDate;
    private String reportTime;
    private String resolveDate;
    private String resolveTime;
    private Integer status;
    private Boolean shouldUpdate;
    private Boolean editEnabled;

    @ToOne(joinProperty = "checkId")
    private VehicleCheckRegistry vehicleCheckRegistry;

    /** Used for active entity operations. */
    @Generated(hash = 244119911)
    private transient VehicleIssueDao myDao;

    @Generated(hash = 1678726164)
    public VehicleIssue(Long id, Long issueId, String issueName, Integer responsibility,
            Long vehicleId, Long driverId, String details, String reportDate, String reportTime,
            String resolveDate, String resolveTime, Integer status, Boolean shouldUpdate,
            Boolean editEnabled, Long checkId) {
        this.id = id;
        this.issueId = issueId;
        this.issueName = issueName;
        this.responsibility = responsibility;
        this.vehicleId = vehicleId;
        this.driverId = driverId;
        this.details = details;
        this.reportDate = reportDate;
        this.reportTime = reportTime;
        this.resolveDate = resolveDate;
        this.resolveTime = resolveTime;
        this.status = status;
        this.shouldUpdate = shouldUpdate;
        this.editEnabled = editEnabled;
        this.checkId = checkId;
    }
    @Generated(hash = 2069954209)
    private transient Long vehicleCheckRegistry__resolvedKey;


    @Generated(hash = 212034290)
    public VehicleIssue() {
        super();
    }

    @Generated(hash = 315125251)
    public VehicleIssue(Long id) {
        super();
        this.id = id;
    }

    private static List<Vehicle> getDistinctVehiclesForIssues(List<Long> updatedIssues, List<VehicleIssue> succeedVehicles, DaoSession daoSession) {
        List<Vehicle> vehicles = new ArrayList<>();
        VehicleRepository vehicleRepository = Vehicle.getRepository(daoSession);
        for (Long issueId: updatedIssues ) {
            for (VehicleIssue vi: succeedVehicles) {
                boolean found = false;
                if (vi.getId().equals(issueId)) {
                    for (Vehicle vehicle: vehicles) {
                        if (vehicle.getVehicleId().equals(vi.getVehicleId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        vehicles.addAll(vehicleRepository.loadByVehicleId(vi.getVehicleId()));
                    }
                    break;
                }
            }
        }
        return vehicles;
    }

    public static VehicleIssueRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new VehicleIssueRepository(daoSession.getVehicleIssueDao());
        }
        return repository;
    }

    public static boolean updateFromService(DriverOrderApi driverOrderApi,
                                         DaoSession daoSession, long vehicleId) {
        boolean result = true;
        try {
            ApiResponse response = driverOrderApi.fetchIssues(vehicleId).execute();
            if (response.isSuccessful()) {
                List<VehicleIssue> issues = (List<VehicleIssue>) response.body;
                VehicleIssueRepository repository = VehicleIssue.getRepository(daoSession);
                List<VehicleIssue> vehicleIssues = repository.loadByVehicleId(vehicleId);
                if (ObjectUtils.isNotEmpty(vehicleIssues)) {
                    repository.dao.deleteInTx(vehicleIssues);
                }
                if (ObjectUtils.isNotEmpty(issues)) {
                    repository.dao.insertInTx(issues);
                }
            }
        } catch (IOException e) {
            result = false;
            e.getLocalizedMessage();
        } catch (Exception e) {
            result = false;
            e.getLocalizedMessage();
        }
        return result;
    }

    public static void updateToService(DriverOrderApi driverOrderApi, DaoSession daoSession) {
        //1. Obtain issues which need update from repository
        VehicleIssueRepository repository = VehicleIssue.getRepository(daoSession);
        WhereCondition condition = VehicleIssueDao.Properties.ShouldUpdate.eq(Boolean.TRUE);
        QueryBuilder<VehicleIssue> queryBuilder = repository.dao.queryBuilder();
        queryBuilder.where(condition);
        List<VehicleIssue> shouldUpdateIssues = queryBuilder.list();
        if (shouldUpdateIssues.size() > 0) {
            //2. Send the issues and obtain the ids of the issues that were updated
            try {
                ApiResponse response = driverOrderApi.updateIssues(shouldUpdateIssues).execute();
                //2a. Response Successful?
                if (response.isSuccessful()) {
                    List<Long> succeedIssueIds = (List<Long>) response.body;
                    if (ObjectUtils.isNotEmpty(succeedIssueIds)) {
                        repository.saveIssues(succeedIssueIds, false);
                        List<Vehicle> vehicles = VehicleIssue.getDistinctVehiclesForIssues(succeedIssueIds, shouldUpdateIssues, daoSession);

                        //- Set vehicle.downloadIssues=1 for succeed vehicles whose Issues were successfully updated to service,
                        for (Vehicle vehicle : vehicles) {
                            vehicle.setDownloadIssues(true);
                        }
                        Vehicle.getRepository(daoSession).dao.updateInTx(vehicles);
                    }
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                e.printStackTrace();
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

    @Override
    public int compareTo(VehicleIssue vehicleIssue) {
        return this.issueId.compareTo(vehicleIssue.issueId);
    }

    public VehicleIssue(VehicleIssueRegistry vehicleIssueRegistry) {
        this.issueId = vehicleIssueRegistry.getId();
        this.checkId = vehicleIssueRegistry.getVehicleCheckRegistry().getId();
        this.issueName = vehicleIssueRegistry.getName();
        this.responsibility = vehicleIssueRegistry.getResponsibility();
        this.status = ISSUE_STATUS_NOT_RAISED;
        this.shouldUpdate = false;
        this.editEnabled = true;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 994704302)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVehicleIssueDao() : null;
    }

    public void clear() {
        details = "";
        reportDate = "";
        reportTime = "";
        resolveDate = "";
        resolveTime = "";
        status = ISSUE_STATUS_NOT_RAISED;
        shouldUpdate = false;
        editEnabled = true;
    }

    public Long getCheckId() {
        return this.checkId;
    }

    public String getDetails() {
        return this.details;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    public Boolean getEditEnabled() {
        return this.editEnabled;
    }

    public Long getId() {
        return this.id;
    }

    public Long getIssueId() {
        return this.issueId;
    }

    public String getIssueName() {
        return this.issueName;
    }

    public String getReportDate() {
        return this.reportDate;
    }

    public String getReportTime() {
        return this.reportTime;
    }

    public String getResolveDate() {
        return this.resolveDate;
    }

    public String getResolveTime() {
        return this.resolveTime;
    }

    public Integer getResponsibility() {
        return this.responsibility;
    }

    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }

    public Integer getStatus() {
        return this.status;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 229972390)
    public VehicleCheckRegistry getVehicleCheckRegistry() {
        Long __key = this.checkId;
        if (vehicleCheckRegistry__resolvedKey == null
                || !vehicleCheckRegistry__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VehicleCheckRegistryDao targetDao = daoSession.getVehicleCheckRegistryDao();
            VehicleCheckRegistry vehicleCheckRegistryNew = targetDao.load(__key);
            synchronized (this) {
                vehicleCheckRegistry = vehicleCheckRegistryNew;
                vehicleCheckRegistry__resolvedKey = __key;
            }
        }
        return vehicleCheckRegistry;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    public boolean hasIssue() {
        return this.isRaised() || this.isMonitored() || this.isVOR();
    }

    public boolean isMonitored() {
        return status == ISSUE_STATUS_MONITORED;
    }

    public boolean isRaised() {
        return status == ISSUE_STATUS_RAISED;
    }

    public boolean isRepaired() {
        return status == ISSUE_STATUS_REPAIRED;
    }

    public boolean isResolved() {
        return this.isRepaired() || this.isMonitored() || this.isVOR();
    }

    public boolean isVOR() {
        return status == ISSUE_STATUS_VOR;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public boolean responsibilitySet() {
        return responsibility != null && (responsibility == RESPONSIBILITY_DRIVER || responsibility == RESPONSIBILITY_MECHANIC);
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setEditEnabled(Boolean editEnabled) {
        this.editEnabled = editEnabled;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIssueId(Long issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setResolveDate(String resolveDate) {
        this.resolveDate = resolveDate;
    }

    public void setResolveTime(String resolveTime) {
        this.resolveTime = resolveTime;
    }

    public void setResponsibility(Integer responsibility) {
        this.responsibility = responsibility;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /** To-one relationship, returned entity is not managed by greenDAO. Do not persist after closing a DaoSession, will throw DaoDetachedException. */
    @Generated(hash = 1818790021)
    public synchronized void setVehicleCheckRegistry(VehicleCheckRegistry vehicleCheckRegistry) {
        this.vehicleCheckRegistry = vehicleCheckRegistry;
        checkId = vehicleCheckRegistry == null ? null : vehicleCheckRegistry.getId();
        vehicleCheckRegistry__resolvedKey = checkId;
	}

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Generated(hash = 1172071934)
    private transient DaoSession daoSession;
}
