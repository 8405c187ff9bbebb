/*
 * Holds one daily report (driver, vehicle, who it was reported to, description, timestamp,
 * accident and injury flags, and a pending-upload flag) and uploads pending reports to the
 * service. updateToService gets a repository shared by every call, loads every stored report whose
 * shouldUpdate is true, and sends them all in one request. On a successful response it deletes
 * only the rows whose keys the server returned. Rows the server does not return are left as they
 * are, so the next call sends them again.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.DailyReportRepository;
import unnamed.DriverOrderApi;
import unnamed.Logger;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;

public class DailyReport {
    private Long id;
    private Long driverId;
    private Long vehicleId;
    private String reportedTo;
    private String description;
    private String timestamp;
    private Boolean accident;
    private Boolean injury;
    private Boolean shouldUpdate;
    /**
     * Shared by every caller: getRepository builds it from the first session it is given and
     * returns that same instance afterwards.
     */
    private static DailyReportRepository repository = null;

    public DailyReport() {
	}

    /**
     * Only the first call reads daoSession; later calls return the cached repository whatever
     * session they pass.
     */
    public static DailyReportRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new DailyReportRepository(daoSession.getDailyReportDao());
        }
        return repository;
    }

    public static void updateToService(DriverOrderApi api, DaoSession daoSession) {
        DailyReportRepository repository = getRepository(daoSession);
        // Reports still waiting to be sent
        QueryCondition condition = DailyReportDao.Properties.ShouldUpdate.eq(Boolean.TRUE);
        QueryBuilder<DailyReport> builder = repository.dao.queryBuilder();
        builder.where(condition);
        List<DailyReport> reports = builder.list();
        // With nothing pending, no request is made.
        if (reports.size() > 0) {
            try {
                ApiResponse<List<Long>> response = api.sendUpdates(reports).execute();
                if (response.isSuccessful()) {
                    List<Long> ids = response.body;
                    // Deletes in one transaction only the keys the server acknowledged: with
                    // pending ids 4, 5 and 6 and a body of [4, 6], row 5 stays for the next call.
                    // An unsuccessful response deletes nothing.
                    repository.dao.deleteByKeyInTx(ids);
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int level = Logger.level;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int level = Logger.level;
                e.printStackTrace();
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }

    /**
     * Full constructor; DailyReportDao.readEntity calls it with the columns in table order.
     */
    public DailyReport(Long id, Long driverId, Long vehicleId, String reportedTo, String description, String timestamp, Boolean accident, Boolean injury, Boolean shouldUpdate) {
        this.id = id;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.reportedTo = reportedTo;
        this.description = description;
        this.timestamp = timestamp;
        this.accident = accident;
        this.injury = injury;
        this.shouldUpdate = shouldUpdate;
    }

    public DailyReport(Long id) {
        this.id = id;
    }

    public Boolean getAccident() {
        return this.accident;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getInjury() {
        return this.injury;
    }

    public String getReportedTo() {
        return this.reportedTo;
    }

    public Boolean getShouldUpdate() {
        return this.shouldUpdate;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    public void setAccident(Boolean accident) {
        this.accident = accident;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInjury(Boolean injury) {
        this.injury = injury;
    }

    public void setReportedTo(String reportedTo) {
        this.reportedTo = reportedTo;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
