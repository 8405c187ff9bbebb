/*
 * Names the kinds of sync request passed to the session store's startSync.
 */
package com.torranix.domain.usecases

enum class SyncRequestType {
    LOGIN,
    SYNC,
    DAILY,
    IMAGE,
    LOGOUT,
    COMPLETE,
    UPLOAD,
    NEXT_DAY,
    SINGLE_ORDER,
}
