/*
 * Connection transport kinds as plain constants that carry no extra values.
 */
package com.torranix.device.helpers

enum class NetType {
    MOBILE,
    WIFI,
    VPN,
    BLUETOOTH,
    ETHERNET
}
