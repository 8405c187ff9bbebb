/*
 * Checked exception named for a checksum mismatch; it carries just its message.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class ChecksumMismatchException extends Exception {
    public ChecksumMismatchException(String message) {
        super(message);
    }
}
