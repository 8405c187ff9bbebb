/*
 * Checked exception holding just a message, with no extra fields.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class ChecksumMismatchException extends Exception {

    public ChecksumMismatchException(String message) {
        super(message);
    }
}
