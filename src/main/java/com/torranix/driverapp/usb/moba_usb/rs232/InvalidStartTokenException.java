/*
 * Checked exception named for an invalid start token; message only.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class InvalidStartTokenException extends Exception {
    public InvalidStartTokenException(String message) {
        super(message);
    }
}
