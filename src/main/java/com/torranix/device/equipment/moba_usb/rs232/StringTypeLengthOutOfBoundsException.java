/*
 * Checked exception wrapping a single message and nothing else.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class StringTypeLengthOutOfBoundsException extends Exception {

    public StringTypeLengthOutOfBoundsException(String message) {
        super(message);
    }
}
