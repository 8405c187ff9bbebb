/*
 * Serializable pairing of raw image bytes with their order id.
 */
package com.torranix.remote

import java.io.Serializable

data class IssueImageRemote(
    val image: ByteArray,
    val orderId: Long
) : Serializable {

    companion object {
        const val serialVersionUID: Long = 8956834972

    }
}
