/*
 * Message-only checked exception; it adds no state or behavior.
 */
package com.torranix.device.equipment.moba_usb.rs232;

public class PayloadLengthMismatchException extends Exception {

    public PayloadLengthMismatchException(String message) {
        super(message);
    }
}
