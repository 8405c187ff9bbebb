/*
 * Holds one issue log record for a vehicle check and keeps the stored logs in step with a remote
 * API. updateFromService fetches the logs for a check id, deletes the stored logs for that check
 * and inserts the fetched ones. It works through a repository that getRepository creates once and
 * shares statically. updateWithIssueInformation copies a VehicleIssue's fields in, turning null
 * text into empty strings. compareTo orders logs by their resolve or report date-time, parsed with
 * the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.torranix.driverapp.database.entities;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import unnamed.ApiResponse;
import unnamed.DateTimeFormatters;
import unnamed.DriverOrderApi;
import unnamed.ObjectUtils;
import unnamed.VehicleIssueLogRepository;

public class VehicleIssueLog implements Comparable<VehicleIssueLog> {

    /**
     * Shared by all instances and built on the first getRepository call. Later calls reuse it even
     * when they pass a different session.
     */
    private static VehicleIssueLogRepository repository;

    private Long id;
    private String checkName;
    private Long vehicleId;
    private String regNumber;
    private Long driverId;
    private String driverName;
    private Long issueId;
    private String issueName;
    private String details;
    private Integer status;
    private String reportDate;
    private String reportTime;
    private String resolveDate;
    private String resolveTime;
    private Integer responsibility;
    private Boolean shouldUpdate;

    public VehicleIssueLog() {

    }
    public VehicleIssueLog(Long id){
        this.id = id;
    }
    public VehicleIssueLog(Long id, String checkName, Long vehicleId, String regNumber, Long driverId, String driverName,
                           Long issueId, String issueName, String details, Integer status, String reportDate, String reportTime,
                           String resolveDate, String resolveTime, Integer responsibility, Boolean shouldUpdate) {
        this.id = id;
        this.checkName = checkName;
        this.vehicleId = vehicleId;
        this.regNumber = regNumber;
        this.driverId = driverId;
        this.driverName = driverName;
        this.issueId = issueId;
        this.issueName = issueName;
        this.details = details;
        this.status = status;
        this.reportDate = reportDate;
        this.reportTime = reportTime;
        this.resolveDate = resolveDate;
        this.resolveTime = resolveTime;
        this.responsibility = responsibility;
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Throws when the chosen date and time, joined with a space, do not match yyyy-MM-dd HH:mm:ss,
     * including when the report pair is null or empty. compareTo and isParseable depend on that
     * exception.
     */
    private LocalDateTime getDateTimeForIssueLog(VehicleIssueLog issueLog) {
        // The resolve pair is used only when both parts are non-null and non-empty, so a
        // half-filled resolve pair falls back to the report pair.
        if (ObjectUtils.allNotNull(issueLog.resolveDate, issueLog.resolveTime)
                && !issueLog.resolveDate.isEmpty() && !issueLog.resolveTime.isEmpty()) {
            return LocalDateTime.parse(issueLog.resolveDate+ " " + issueLog.resolveTime, DateTimeFormatters.forPattern("yyyy-MM-dd HH:mm:ss"));
        } else {
            return LocalDateTime.parse(issueLog.reportDate+ " " + issueLog.reportTime, DateTimeFormatters.forPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    public static VehicleIssueLogRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new VehicleIssueLogRepository(daoSession.getVehicleIssueLogDao());
        }
        return repository;
    }

    /**
     * Returns false only when an exception is thrown. A response that is not successful still
     * returns true and leaves the stored logs unchanged.
     */
    public static boolean updateFromService(DriverOrderApi driverOrderApi, DaoSession daoSession, long checkId) {
        try {
            ApiResponse<List<VehicleIssueLog>> response = driverOrderApi.getIssueLogs(checkId).execute();
            if (response.isSuccessful()) {
                List<VehicleIssueLog> issueLogs =  response.body;
                VehicleIssueLogRepository repository = VehicleIssueLog.getRepository(daoSession);

                // Delete existing logs
                List<VehicleIssueLog> existingIssueLogs = repository.loadByCheckId(checkId);
                // Replaces rather than merges: every stored log for checkId is removed before the
                // fetched list is inserted.
                repository.dao.deleteInTx(existingIssueLogs);

                repository.dao.insertInTx(issueLogs);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            return false;
        } catch (Exception e) {
            e.getLocalizedMessage();
            return false;
        }
        return true;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getDetails() {
        return details;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Long getId() {
        return id;
    }

    public Long getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getResolveDate() {
        return resolveDate;
    }

    public String getResolveTime() {
        return resolveTime;
    }

    public Integer getResponsibility() {
        return responsibility;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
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

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Leaves id, checkName, vehicleId, regNumber, driverId, driverName and shouldUpdate as they
     * were.
     */
    public void updateWithIssueInformation(VehicleIssue issue) {
        this.issueId = issue.getIssueId();
        this.status = issue.getStatus();
        this.responsibility = issue.getResponsibility();

        this.issueName = issue.getIssueName() == null ? "" :  issue.getIssueName();
        this.details = issue.getDetails() == null ? "" :  issue.getDetails();

        // The report pair starts empty and is filled only from a complete pair: the issue's report
        // pair if both parts are non-null, otherwise its resolve pair if both of those are. An
        // issue with only a resolve pair therefore ends up with equal report and resolve fields.
        this.reportDate = "";
        this.reportTime = "";

        if (ObjectUtils.allNotNull(issue.getReportDate(), issue.getReportTime())) {
            this.reportDate =  issue.getReportDate();
            this.reportTime = issue.getReportTime();
        } else if (ObjectUtils.allNotNull(issue.getResolveDate()  , issue.getResolveTime())){
            this.reportDate = issue.getResolveDate();
            this.reportTime = issue.getResolveTime();
        }

        // Null resolve parts become empty strings, which getDateTimeForIssueLog treats as missing,
        // so it falls back to the report pair. If that pair is empty too, the log cannot be
        // parsed.
        this.resolveDate = issue.getResolveDate() == null ? "" :  issue.getResolveDate();
        this.resolveTime = issue.getResolveTime() == null ? "" :  issue.getResolveTime();
    }

    @Override
    public int compareTo(VehicleIssueLog o) {
        try {
            LocalDateTime thisLocalDateTime = getDateTimeForIssueLog(this);
            LocalDateTime thatLocalDateTime = getDateTimeForIssueLog(o);

            return thisLocalDateTime.compareTo(thatLocalDateTime);
        } catch (Exception e) {
            // Any parse failure falls through, and unparseable logs sort before parseable ones.
            e.printStackTrace();
        }
        // Reached only after a parse failure. Two unparseable logs compare equal, since
        // Boolean.compare(false, false) is 0, and an unparseable log against a parseable one gives
        // -1.
        return Boolean.compare(isParseable(this), isParseable(o));
    }

    /**
     * Runs the same parse as compareTo and reports only whether it threw.
     */
    private boolean isParseable(VehicleIssueLog issueLog) {
        try {
            getDateTimeForIssueLog(issueLog);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
