/*
 * Event pairing a SERVER or CLIENT role with an InetAddress; the address stays reassignable.
 */
package com.torranix.driverapp.wifi;

import java.net.InetAddress;

public class WifiResponseEvent {

    public final Group group;
    public InetAddress address;

    public WifiResponseEvent(Group group, InetAddress address) {
        this.group = group;
        this.address = address;
    }

    public enum Group {SERVER, CLIENT}
}
