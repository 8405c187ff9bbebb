/*
 * Pairs a push token with a user id, which may be null.
 */
package com.torranix.driverapp.model.upload;

public class PushTokenUM {
    private String token;
    private Long userId;

    public PushTokenUM(String token, Long userId) {
        this.token = token;
        this.userId = userId;
    }
}
