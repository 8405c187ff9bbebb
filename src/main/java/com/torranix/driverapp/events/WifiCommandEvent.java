/*
 * Carries one command, one of four fixed enum values, to whoever receives the event.
 */
package com.torranix.driverapp.events;

public class WifiCommandEvent {
    public enum Command {SCAN, DISCONNECT, ASK_GROUP_INFO, HARD_RESET}

    public WifiCommandEvent(Command command) {
        this.command = command;
    }

    public Command command;
}
