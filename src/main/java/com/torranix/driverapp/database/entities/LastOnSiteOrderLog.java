/*
 * Records an order on site for a shift, with driver, vehicle, shift date and a cancel flag, and
 * sends flagged records to a remote service. newLog builds an unsaved record with the flag off.
 * updateToService gathers rows with the flag set and sends them in one request. It then writes
 * back what the service returns through the repository cached in a static field.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.LastOnSiteOrderLogRepository;
import unnamed.OU;
import unnamed.QU;
import unnamed.ObjectUtils;
import unnamed.DriverOrderApi;
import unnamed.bW;

public class LastOnSiteOrderLog {

    /**
     * Created from the first DaoSession given to getRepository and reused afterwards, even if a
     * later call passes another session.
     */
    private static LastOnSiteOrderLogRepository repository;

    private Long id;

    private Long orderId;

    private Boolean shouldCancel;

    private Long driverId;

    private Long vehicleId;

    private String shiftDate;

    public LastOnSiteOrderLog() {
    }

    public LastOnSiteOrderLog(Long id, Long orderId, Boolean shouldCancel, Long driverId, Long vehicleId, String shiftDate) {
        this.id = id;
        this.orderId = orderId;
        this.shouldCancel = shouldCancel;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.shiftDate = shiftDate;
    }

    public static LastOnSiteOrderLogRepository getRepository(DaoSession daoSession) {
        if (repository == null)
            repository = new LastOnSiteOrderLogRepository(daoSession.getLastOnSiteOrderLogDao());
        return repository;
    }

    /**
     * The id is left null so a store can assign one; shouldCancel starts false, so the log is not
     * picked up by updateToService until it is set to true.
     */
    public static LastOnSiteOrderLog newLog(long orderId, long driverId, long vehicleId, String shiftDate) {
        LastOnSiteOrderLog log = new LastOnSiteOrderLog();
        log.setShouldCancel(false);
        log.setOrderId(orderId);
        log.setDriverId(driverId);
        log.setVehicleId(vehicleId);

        log.setShiftDate(shiftDate);

        return log;
    }

    public static void updateToService(DriverOrderApi apiService, DaoSession daoSession) {
        LastOnSiteOrderLogRepository repository = getRepository(daoSession);
        OU queryBuilder = repository.dao.queryBuilder();
        // Builds the query from the ShouldCancel property and Boolean.TRUE.
        queryBuilder.f(LastOnSiteOrderLogDao.Properties.ShouldCancel.a(Boolean.TRUE), new QU[0]);
        List<LastOnSiteOrderLog> logs = queryBuilder.c();

        // With no matching logs, no request is made.
        if (ObjectUtils.isNotEmpty(logs)) {
            try {
                // All matching logs go in one request, so a single failure leaves every one of
                // them unsent.
                bW response = apiService.sendOnSiteOrderLogs(logs).e();
                if (response.b()) {
                    // The list from the response goes to insertOrUpdateAll, storing the records
                    // the service returns.
                    repository.insertOrUpdateAll((List) response.b, false);
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.logLevel;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.logLevel;
                e.printStackTrace();
                // Only WLUnauthorizedException reaches the caller; IO failures and other
                // exceptions are printed and swallowed.
                if (e instanceof WLUnauthorizedException)
                    throw e;
            }
        }
    }

    public Long getDriverId() {
        return driverId;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public Boolean getShouldCancel() {
        return shouldCancel;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public void setShouldCancel(Boolean shouldCancel) {
        this.shouldCancel = shouldCancel;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public String toString() {
        // shiftDate is wrapped in single quotes, so an empty date shows as '' and a null one as
        // 'null'.
        return "LastOnSiteOrderLog{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", shouldCancel=" + shouldCancel +
                ", driverId=" + driverId +
                ", vehicleId=" + vehicleId +
                ", shiftDate='" + shiftDate + '\'' +
                '}';
    }
}
