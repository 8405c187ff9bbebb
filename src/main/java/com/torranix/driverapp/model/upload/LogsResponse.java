/*
 * Holds a log upload response: a success flag, a file string and an error object. ErrorInfo
 * declares no fields of its own.
 */
package com.torranix.driverapp.model.upload;

public class LogsResponse {

    public ErrorInfo error;
    public String file;
    public boolean success;

    public ErrorInfo getError() {
        return error;
    }

    public String getFile() {
        return file;
    }

    public boolean isSuccess() {
        return success;
    }

    public static final class ErrorInfo {
    }
}
