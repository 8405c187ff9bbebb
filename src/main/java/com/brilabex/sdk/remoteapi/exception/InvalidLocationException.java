/*
 * Subclass of the coded exception whose constructors all pass straight to the parent, so callers
 * can catch this case apart from the general one. getCode returns the parent's stored code
 * unchanged.
 */
package com.brilabex.sdk.remoteapi.exception;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * General InvalidLocationException class used to distinguish between General and InvalidLocationException.
 */
public class InvalidLocationException extends GeneralException {

    public InvalidLocationException(int code, String error) {
        super(code, error);
    }

    public InvalidLocationException(Bundle data) {
        super(data);
    }

    public InvalidLocationException(RemoteException remoteException) {
        super(remoteException);
    }

    @Override
    public int getCode() {
        return super.getCode();
    }
}
