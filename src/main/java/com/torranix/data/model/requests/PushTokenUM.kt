package com.torranix.data.model.requests

/**
 * The push token of this device for the user (driver) it belongs to.
 */
class PushTokenUM(val token: String, val userId: Long)
