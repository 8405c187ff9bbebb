/*
 * Serializable holder pairing raw signature bytes with a hereby message, printed name, notes and a
 * non-null issue image list.
 */
package com.torranix.remote

import java.io.Serializable

class SignatureRemote(
    var herebyMessage: String? = null,
    var issueImages: MutableList<IssueImageRemote> = mutableListOf(),
    var signature: ByteArray? = null,
    var printName: String? = null,
    var notes: String? = null

):Serializable{

    companion object {
        const val serialVersionUID: Long = 1980567331
    }
}
