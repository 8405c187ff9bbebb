/*
 * Checked exception with only a message; callers must catch or declare it.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class BlockLengthMismatchException extends Exception {

    public BlockLengthMismatchException(String message) {
        super(message);
    }
}
