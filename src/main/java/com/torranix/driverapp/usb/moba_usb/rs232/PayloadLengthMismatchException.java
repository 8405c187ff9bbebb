/*
 * Checked exception named for a payload length mismatch; message only.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class PayloadLengthMismatchException extends Exception {
    public PayloadLengthMismatchException(String message) {
        super(message);
    }
}
