/*
 * Checked exception named for a string type length out of bounds; message only.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class StringTypeLengthOutOfBoundsException extends Exception {
    public StringTypeLengthOutOfBoundsException(String message) {
        super(message);
    }
}
