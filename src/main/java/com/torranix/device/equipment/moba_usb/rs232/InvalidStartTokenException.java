/*
 * Checked exception built from a message string alone, no cause.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class InvalidStartTokenException extends Exception {

    public InvalidStartTokenException(String message) {
        super(message);
    }
}
