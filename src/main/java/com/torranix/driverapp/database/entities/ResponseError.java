/*
 * Builds error records for failed HTTP calls, network exceptions, USB indicator faults and generic
 * failures, and uploads the pending ones to the server. Each factory stamps the record with
 * DateTimeUtils.now() and fills kind, message, error text, URL, type, status and user id. The
 * non-HTTP factories use status -1 and an empty URL. updateToService gets a repository from the
 * static cache, queries the pending rows and posts them in one batch. It hands the result back to
 * the repository only when the response check passes. The repository is built on first use and
 * then reused whatever DaoSession later calls pass.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.DateTimeUtils;
import unnamed.DriverOrderApi;
import unnamed.OU;
import unnamed.QU;
import unnamed.ResponseErrorRepository;
import unnamed.bW;
import unnamed.cS;
import unnamed.gS;

public class ResponseError {

    public static final String CONTAINERS_ERROR_TYPE = "CONTAINERS_ERROR_TYPE";

    /**
     * Type value written by createForUsbError.
     */
    public static final String USB_ERROR_TYPE = "USB_ERROR_TYPE";

    /**
     * Shared by all callers: getRepository builds it from whichever DaoSession arrives first and
     * never replaces it.
     */
    private static ResponseErrorRepository repository;

    /**
     * orderId is stored in kind and rfidTag in error, not in fields of those names. url is empty
     * and status is -1. shouldUpdate stays null, as it does in every factory here.
     */
    public static ResponseError createError(String message, String orderId, String rfidTag, String type,
                                            Long userId) {
        ResponseError responseError = new ResponseError();
        responseError.setDatetime(DateTimeUtils.now());
        responseError.setKind(orderId);
        responseError.setExceptionMessage(message);
        responseError.setError(rfidTag);
        responseError.setUrl("");
        responseError.setType(type);
        responseError.setStatus(-1);
        responseError.setUserId(userId);
        return responseError;
    }

    public static ResponseError createErrorForCall(gS data) {
        ResponseError responseError = new ResponseError();
        responseError.setDatetime(DateTimeUtils.now());
        responseError.setKind("HTTP");
        responseError.setExceptionMessage(data.e);
        // Reading the body text can throw. The record is still built, with the exception's text
        // put in error instead of the body.
        try {
            responseError.setError(data.h.string());
        } catch (Exception e){
            responseError.setError("Exception in parsing body: " + e.toString() + "; " + e.getMessage());
        }
        responseError.setUrl(data.b.a.i);
        responseError.setType(data.b.b);
        responseError.setStatus(data.d);
        // HTTP and network errors always carry user id 0, whereas createError takes the user id
        // from its caller.
        responseError.setUserId(0L);
        return responseError;
    }

    /**
     * Used when there is no response to read: error is the literal text IOException, the localized
     * message is kept, and status -1 stands where a response code would be.
     */
    public static ResponseError createErrorForIOException(IOException e, cS networkRequest){
        ResponseError responseError = new ResponseError();
        responseError.setDatetime(DateTimeUtils.now());
        responseError.setKind("Network");
        responseError.setExceptionMessage(e.getLocalizedMessage());
        responseError.setError("IOException");
        responseError.setUrl(networkRequest.a.i);
        responseError.setType(networkRequest.b);
        responseError.setStatus(-1);
        responseError.setUserId(0L);
        return responseError;
    }

    private Long id;

    private String kind;

    private String exceptionMessage;

    private String error;

    private String url;

    private String type;

    private Integer status;

    private Long userId;

    private String datetime;

    private Boolean shouldUpdate;

    public ResponseError() {
    }

    public ResponseError(Long id) {
        this.id = id;
    }

    /**
     * Full constructor that ResponseErrorDao.readEntity calls, with its arguments in the same
     * order as the table columns.
     */
    public ResponseError(Long id, String kind, String exceptionMessage,
            String error, String url, String type, Integer status, Long userId,
            String datetime, Boolean shouldUpdate) {
        this.id = id;
        this.kind = kind;
        this.exceptionMessage = exceptionMessage;
        this.error = error;
        this.url = url;
        this.type = type;
        this.status = status;
        this.userId = userId;
        this.datetime = datetime;
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Sends every pending record in a single postErrors batch, and an empty query result skips the
     * request entirely.
     */
    public static void updateToService(DriverOrderApi driverOrderApi,
                                       DaoSession daoSession) {
        ResponseErrorRepository dataRepository = ResponseError.getRepository(daoSession);
        // Select all errors still flagged for upload
        QU condition = ResponseErrorDao.Properties.ShouldUpdate.a(Boolean.TRUE);
        QU[] moreConditions = new QU[0];
        OU queryBuilder = dataRepository.dao.queryBuilder();
        queryBuilder.f(condition, moreConditions);
        List<ResponseError> errorArrayList = queryBuilder.c();
        if(errorArrayList.size() > 0){
            try {
                bW response = driverOrderApi.postErrors(errorArrayList).e();
                // The repository receives the returned list only on this branch. On any other
                // outcome, this method leaves the local rows untouched.
                if (response.b()){
                    dataRepository.saveAll((List) response.b, false);
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int StopHereStaticLineCode = AppConstants.stopHere;
                e.printStackTrace();
            } catch (Exception e){
                e.getLocalizedMessage();
                int StopHereStaticLineCode = AppConstants.stopHere;
                e.printStackTrace();
                if (e instanceof WLUnauthorizedException){
                    throw e;
                }
            }
        }
    }

    /**
     * Lazy single instance: the daoSession argument matters only on the first call, while
     * repository is still null.
     */
    public static ResponseErrorRepository getRepository(DaoSession daoSession) {
        if (repository == null){
            repository = new ResponseErrorRepository(daoSession.getResponseErrorDao());
        }
        return repository;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getError() {
        return error;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public Long getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Puts each field after the first on its own line so that long messages and bodies stay
        // readable in logs.
        return "ResponseError{" +
                "id=" + id +
                "\nkind='" + kind + '\'' +
                "\nexceptionMessage='" + exceptionMessage + '\'' +
                "\nerror='" + error + '\'' +
                "\nurl='" + url + '\'' +
                "\ntype='" + type + '\'' +
                "\nstatus=" + status +
                "\nuserId=" + userId +
                "\ndatetime='" + datetime + '\'' +
                "\nshouldUpdate=" + shouldUpdate +
                '}';
    }

    /**
     * The tag goes into kind with an Indicator prefix, so tag A7 gives kind "Indicator: A7". The
     * JSON body is kept in error.
     */
    public static ResponseError createForUsbError(String message, String rfidTag, String jsonBody) {
        ResponseError responseError = new ResponseError();
        responseError.setDatetime(DateTimeUtils.now());
        responseError.setKind("Indicator: " + rfidTag);
        responseError.setExceptionMessage(message);
        responseError.setError(jsonBody);
        responseError.setUrl("");
        responseError.setType(USB_ERROR_TYPE);
        responseError.setStatus(-1);
        responseError.setUserId(0L);
        return responseError;
    }
}
