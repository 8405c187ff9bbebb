/*
 * Exception that carries an integer code alongside its message. It can be built from a code and
 * text, from a Bundle whose nested "exception" bundle holds "code" and "desc", or by wrapping a
 * RemoteException, which gets code -1.
 */
package com.brilabex.sdk.remoteapi.exception;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * General exception type for exceptions from the SDK, carrying an error code.
 */
public class GeneralException extends Exception {

    private int mCode;

    public GeneralException(int code, String error) {
        super(error);
        mCode = code;
    }

    public GeneralException(Bundle data) {
        this(data.getBundle("exception").getInt("code"), data.getBundle("exception").getString("desc"));
    }

    public GeneralException(RemoteException remoteException) {
        super("Remote Exception", remoteException);
        mCode = -1;
    }

    public int getCode() {
        return mCode;
    }
}
