/*
 * Value object pairing a SERVER or CLIENT group with an InetAddress. The group is final, while the
 * address field stays public and can be reassigned.
 */
package com.torranix.device.equipment.wifi;

import java.net.InetAddress;

public class WifiResponseEvent {

    public enum Group {
        SERVER, CLIENT;
    }

    public final Group group;
    public InetAddress address;

    public WifiResponseEvent(Group group, InetAddress address) {
        this.group = group;
        this.address = address;
    }

    public InetAddress getAddress() {
        return address;
    }

    public Group getGroup() {
        return group;
    }

}
