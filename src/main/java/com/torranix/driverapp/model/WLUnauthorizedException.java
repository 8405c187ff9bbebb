/*
 * Wraps IllegalStateException, passing only its message to the superclass.
 */
package com.torranix.driverapp.model;

public class WLUnauthorizedException extends IllegalStateException {

    public WLUnauthorizedException(String s) {
        super(s);
    }
}
