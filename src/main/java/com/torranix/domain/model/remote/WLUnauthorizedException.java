/*
 * Checked IOException subtype whose only constructor takes a detail message.
 */
package com.torranix.domain.model.remote;

import java.io.IOException;

public class WLUnauthorizedException extends IOException {
    public WLUnauthorizedException(String message) {
        super(message);
    }
}
