package com.torranix.domain.usecases

import timber.log.Timber
import unnamed.ErrorLogModel

/**
 * Writes a failed call to the app log before LoginUseCase stores it or ends the session.
 */
fun ErrorLogModel.handle() {
    Timber.w("%s %s %s: %s", code, type, url, exceptionMessage)
}
