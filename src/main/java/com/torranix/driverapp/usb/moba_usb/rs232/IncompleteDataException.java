/*
 * Checked exception named for incomplete data; no state beyond the message.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class IncompleteDataException extends Exception {
    public IncompleteDataException(String message) {
        super(message);
    }
}
