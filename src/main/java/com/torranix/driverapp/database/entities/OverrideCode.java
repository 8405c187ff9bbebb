/*
 * Keeps a single override code record for the shift in local storage and refreshes it from the
 * driver order service. updateFromService reads the shift date from UserPrefs and asks the service
 * for the code for that date. When a non-null code comes back, it clears the table and inserts
 * that one record, so each successful refresh leaves at most one row. getRepository gives every
 * call the same cached repository, and getCodeInfo formats the stored date and time for display.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.OverrideCodeRepository;
import unnamed.bW;

public class OverrideCode {

    private Long id;
    private String code;
    private String date;
    private String time;

    public OverrideCode(Long id) {
        this.id = id;
    }

    private static OverrideCodeRepository repository;

    /**
     * The repository is built once from the first session passed in and reused afterwards, so a
     * different session passed later is ignored.
     */
    public static OverrideCodeRepository getRepository(DaoSession daoSession){
        if (repository==null){
            repository=new OverrideCodeRepository(daoSession.getOverrideCodeDao());
        }
        return repository;
    }

    public static void updateFromService(DriverOrderApi driverOrderApi, DaoSession daoSession){
        try {
            String shiftDate=UserPrefs.getUserPrefs(daoSession).getShiftDate();
            bW response=driverOrderApi.getOverrideCode(shiftDate).e();
            if (response.b()){
                OverrideCode overrideCode=(OverrideCode) response.b;
                EntityRepository repository= getRepository(daoSession);
                // A null payload leaves the stored code in place. When a code arrives, clearing
                // first means only the newly inserted row remains.
                if (ObjectUtils.isNotNull(overrideCode)) {
                    repository.dao.deleteAll();
                    repository.dao.insertOrReplace(overrideCode);
                }
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        }catch (Exception e){
                e.getLocalizedMessage();
                int logLevel = AppConstants.LOG_LEVEL;
                e.printStackTrace();
                // Only the unauthorized exception reaches the caller. Every other failure is
                // printed and dropped.
                if (e instanceof WLUnauthorizedException)
                    throw e;
        }
    }

    public OverrideCode() {}

    public OverrideCode(Long id, String code, String date, String time) {
        this.id = id;
        this.code = code;
        this.date = date;
        this.time = time;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public String getCodeInfo() {

        // Text is returned only when both date and time are non-empty. For example, date D and
        // time T give "Override code details:\nlast update time: D T"; otherwise the result is the
        // empty string.
        if(ObjectUtils.allNotEmpty(date, time)){
            StringBuilder sb=new StringBuilder();
            sb.append("Override code details:\n");
            sb.append("last update time: ");
            sb.append(date)
                    .append(" ")
                    .append(time);
            return sb.toString();
        }

        return "";
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
