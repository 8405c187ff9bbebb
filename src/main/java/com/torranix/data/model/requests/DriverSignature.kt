/*
 * Wraps a driver's signature string, which may be null.
 */
package com.torranix.data.model.requests

class DriverSignature(
    val signature: String?
)
