/*
 * Holds a reading or event from a connected indicator: the connection type string, the kind of
 * payload, and the payload itself.
 */
package com.torranix.driverapp.usb;

import unnamed.ResponseData;

public class IndicatorResponse {
    public String connectionType;
    public DataType dataType;
    public ResponseData data;

    public IndicatorResponse(String connectionType, DataType dataType, ResponseData data) {
        this.connectionType = connectionType;
        this.dataType = dataType;
        // A new ResponseData is constructed from the argument, and that new object is kept in
        // place of the argument.
        this.data = new ResponseData<>(data);
    }

    @Override
    public String toString() {
        return "IndicatorResponse{" +
            "connectionType='" + connectionType + '\'' +
            ", dataType=" + dataType +
            ", data=" + data +
            '}';
    }

    public enum DataType{
        DATA,
        ERROR,
        EMPTY_BUFFER,
        PROGRESS
    }
}
