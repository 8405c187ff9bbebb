/*
 * Carries one Wi-Fi command, chosen from four enum values, as an event.
 */
package com.torranix.domain.events

class WifiCommandEvent(val command: Command) {
    enum class Command {
        SCAN, DISCONNECT, ASK_GROUP_INFO, HARD_RESET
    }
}
