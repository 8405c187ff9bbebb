/*
 * Checked exception named for a block length mismatch; holds only a message.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class BlockLengthMismatchException extends Exception {
    public BlockLengthMismatchException(String message) {
        super(message);
    }
}
