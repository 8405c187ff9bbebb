/*
 * Checked exception with a message; no cause or extra data.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class VersionMismatchException extends Exception {

    public VersionMismatchException(String message) {
        super(message);
    }
}
