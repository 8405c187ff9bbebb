/*
 * Plain checked exception; the message is its only carried data.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class InvalidHexStringException extends Exception {

    public InvalidHexStringException(String message) {
        super(message);
    }
}
