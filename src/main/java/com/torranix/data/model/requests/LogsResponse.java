/*
 * A plain public-field result holding a file value and a success flag, read through getFile and
 * isSuccess.
 */
package com.torranix.data.model.requests;

public class LogsResponse {
    public static final class ErrorDetail {

    }
    public String file;
    public boolean success;
    public ErrorDetail error;
    public ErrorDetail getError() {
        return null;
    }

    public String getFile() {
        return file;
    }

    public boolean isSuccess() {
        return success;
    }

}
