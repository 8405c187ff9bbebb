/*
 * Mobile network generations, where getClassName returns each label, e.g. NET_4G gives "4G".
 */
package com.torranix.device.helpers

enum class MobileNet(private val value: String) {
    NET_2G("2G"), NET_3G("3G"), NET_4G("4G"), NET_5G("5G");


    fun getClassName(): String {
        return value
    }
}
