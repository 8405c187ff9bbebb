/*
 * Stores one driver login record (driver id, login time text, shift date text) and moves such
 * records from the local table to a remote service. createLoginTime inserts a row through a
 * repository that is built once and cached in a static field shared by every call. updateToService
 * later reads the rows the repository reports as unsynced and sends them in one synchronous
 * request. It then deletes the rows the response acknowledges, so the local table acts as an
 * outbox of pending logins.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.LoginTimeLogRepository;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;

public class LoginTimeLog {

    private Long id;

    private Long driverId;

    private String loginTime;

    private String shiftDate;

    /**
     * Built on the first getRepository call and reused afterwards, so the DaoSession passed to
     * later calls is not used.
     */
    private static LoginTimeLogRepository repository;

    public LoginTimeLog(Long id, Long driverId, String loginTime, String shiftDate) {
        this.id = id;
        this.driverId = driverId;
        this.loginTime = loginTime;
        this.shiftDate = shiftDate;
    }

    public LoginTimeLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getShiftDate() {
        return this.shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    /**
     * Primitive overload; a call with a long argument, as in createLoginTime, binds here rather
     * than to the Long setter.
     */
    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public static void createLoginTime(long driverId, String loginTime, String shiftDate, DaoSession daoSession) {
        EntityRepository repository = getRepository(daoSession);
        // The id stays null, so the insert lets the table assign the next autoincrement key and
        // the DAO writes it back onto this object.
        LoginTimeLog loginTimeLog = new LoginTimeLog();
        loginTimeLog.setDriverId(driverId);
        loginTimeLog.setLoginTime(loginTime);
        loginTimeLog.setShiftDate(shiftDate);
        repository.dao.insert(loginTimeLog);
    }

    public static LoginTimeLogRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new LoginTimeLogRepository(daoSession.getLoginTimeLogDao());
        }
        return repository;
    }

    public static void updateToService(DriverOrderApi api, DaoSession daoSession) {
        EntityRepository repository = getRepository(daoSession);
        List<LoginTimeLog> unSyncedLogins = repository.getUnsynced();
        if (ObjectUtils.isNotEmpty(unSyncedLogins)) {
            try {
                ApiResponse<List<Long>> response = api.sendLoginTimes(unSyncedLogins).execute();
                // On an unsuccessful response nothing is deleted, so each sent row stays pending
                // for the next call.
                if (response.isSuccessful()) {
                    List<Long> ids = response.data;
                    // If the service returns as many ids as rows were sent, every sent row is
                    // deleted. Otherwise only the returned ids are deleted, so rows it did not
                    // acknowledge are sent again on the next call.
                    if (ids.size() == unSyncedLogins.size()) {
                        repository.dao.deleteInTx(unSyncedLogins);
                    } else {
                        // Deletes by key using the id values the service returned, not the sent
                        // objects.
                        repository.dao.deleteByKeyInTx(ids);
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
                // Only WLUnauthorizedException leaves this method; any other exception is printed
                // and swallowed, keeping the rows for a later attempt.
                if (e instanceof WLUnauthorizedException) {
                    throw e;
                }
            }
        }
    }
}
