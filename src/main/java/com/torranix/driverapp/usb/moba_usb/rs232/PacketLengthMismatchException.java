/*
 * Checked exception named for a packet length mismatch; stores its message.
 */
package com.torranix.driverapp.usb.moba_usb.rs232;

public class PacketLengthMismatchException extends Exception {
    public PacketLengthMismatchException(String message) {
        super(message);
    }
}
