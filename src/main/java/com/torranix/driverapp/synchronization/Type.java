/*
 * Kinds of synchronization work that SyncStatus reports on.
 */
package com.torranix.driverapp.synchronization;

public enum Type {
    LOGIN,
    SYNC,
    DAILY,
    IMAGE,
    LOGOUT,
    COMPLETE,
    UPLOAD,
    NEXT_DAY_JOBS,
    ORDER_UPDATE,
    ;
}
