/*
 * This is the reply to posting order locations: a list of successful ids plus per-order error
 * messages.
 */
package com.torranix.data.model.responses

class PostOrderLocationResponse {
    var error: List<Error>? = null
    var success: List<Long>? = null

    class Error {
        var message: String? = null
        var order: Long? = null
    }
}
