/*
 * Contract for a BLE, USB or Wi-Fi connection that connects, disconnects, releases and reports its
 * State and Type.
 */
package com.torranix.driverapp.wifi;

import unnamed.ProfileLoader;

public interface BaseConnection {
    enum Type {
        BLE, USB, WIFI
    }

    enum State {
        ON, READY, OFF, ERROR, SEARCHING
    }

    void connect();
    void disconnect();
    void release();
    ProfileLoader<State> observeStates() throws IllegalStateException;
    Type getType();
    State getState();
}
