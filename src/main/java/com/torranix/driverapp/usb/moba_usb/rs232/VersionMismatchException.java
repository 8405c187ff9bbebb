/*
 * Checked exception named for a version mismatch; just a message.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class VersionMismatchException extends Exception {
    public VersionMismatchException(String message) {
        super(message);
    }
}
