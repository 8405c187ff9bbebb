/*
 * Final IOException subclass keeping message and cause, so IOException handlers also catch it.
 */
package com.torranix.device.equipment.rxBT;

import java.io.IOException;

public final class ConnectionClosedException extends IOException {
    public ConnectionClosedException(String message, Throwable cause) {
        super(message, cause);
    }
}
