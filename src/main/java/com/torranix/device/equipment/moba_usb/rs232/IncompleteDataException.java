/*
 * Checked exception that passes its message straight to Exception.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class IncompleteDataException extends Exception {

    public IncompleteDataException(String message) {
        super(message);
    }
}
