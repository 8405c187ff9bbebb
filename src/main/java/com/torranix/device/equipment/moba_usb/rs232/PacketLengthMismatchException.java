/*
 * Checked exception storing only the supplied message via Exception.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class PacketLengthMismatchException extends Exception {

    public PacketLengthMismatchException(String message) {
        super(message);
    }
}
