/*
 * Holds one driver logout record and ships pending logout records to a remote service.
 * createLogoutTime inserts rows through a static, lazily built repository. updateToService sends
 * the rows that repository reports as unsynced in one synchronous call and deletes those the
 * service acknowledges, leaving the rest for the next call.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.LogoutTimeLogRepository;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;

public class LogoutTimeLog {

    private Long id;

    private Long driverId;

    private String logoutTime;

    private String shiftDate;

    /**
     * Shared by all calls; the first DaoSession given to getRepository decides which DAO it wraps.
     */
    private static LogoutTimeLogRepository repository;

    public LogoutTimeLog(Long id, Long driverId, String logoutTime, String shiftDate) {
        this.id = id;
        this.driverId = driverId;
        this.logoutTime = logoutTime;
        this.shiftDate = shiftDate;
    }

    public LogoutTimeLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns a primitive, so driverId is unboxed and a null driverId throws NullPointerException;
     * the DAO calls this while binding each insert.
     */
    public long getDriverId() {
        return this.driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getLogoutTime() {
        return this.logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getShiftDate() {
        return this.shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    /**
     * A long argument, as passed by createLogoutTime, selects this overload.
     */
    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public static void createLogoutTime(long driverId, String logoutTime, String shiftDate, DaoSession daoSession) {
        EntityRepository repository = getRepository(daoSession);
        // No id is set, so the insert gets an autoincrement key.
        LogoutTimeLog logoutTimeLog = new LogoutTimeLog();
        logoutTimeLog.setDriverId(driverId);
        logoutTimeLog.setLogoutTime(logoutTime);
        logoutTimeLog.setShiftDate(shiftDate);
        repository.dao.insert(logoutTimeLog);
    }

    public static LogoutTimeLogRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new LogoutTimeLogRepository(daoSession.getLogoutTimeLogDao());
        }
        return repository;
    }

    public static void updateToService(DriverOrderApi api, DaoSession daoSession) {
        EntityRepository repository = getRepository(daoSession);
        List<LogoutTimeLog> unSyncedLogouts = repository.getUnsynced();
        if (ObjectUtils.isNotEmpty(unSyncedLogouts)) {
            try {
                ApiResponse<List<Long>> response = api.sendLogoutTimes(unSyncedLogouts).execute();
                // When the response is not successful the rows are kept and sent again next time.
                if (response.isSuccessful()) {
                    List<Long> ids = response.data;
                    // A full-size id list deletes every row that was sent. A shorter or longer list deletes
                    // only the ids returned, and any unacknowledged rows are retried on the next
                    // call.
                    if (ids.size() == unSyncedLogouts.size()) {
                        repository.dao.deleteInTx(unSyncedLogouts);
                    } else {
                        // Rows are matched one by one and each match is deleted with its own call
                        // rather than one transaction; sent ids 4, 5, 6 with a reply of [4, 6]
                        // delete rows 4 and 6 and keep 5.
                        for (LogoutTimeLog logoutTimeLog : unSyncedLogouts) {
                            // contains compares Long objects with equals, so the boxed id matches
                            // an equal returned value; returned ids that belong to no row in this
                            // batch are ignored.
                            if (ids.contains(logoutTimeLog.getId())) {
                                repository.dao.delete(logoutTimeLog);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int errorCode = AppConstants.ERROR_CODE;
                e.printStackTrace();
                // Only this exception type is rethrown to the caller; any other exception is
                // printed and the rows wait for the next call.
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }
}
