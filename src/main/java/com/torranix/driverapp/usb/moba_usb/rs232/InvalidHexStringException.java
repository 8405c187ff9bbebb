/*
 * Checked exception named for an invalid hex string; message only.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class InvalidHexStringException extends Exception {
    public InvalidHexStringException(String message) {
        super(message);
    }
}
