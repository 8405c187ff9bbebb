/*
 * Gson fills this holder for a code string and its timestamp, both left unparsed.
 */
package com.torranix.data.model.responses

class OverrideCodeResponse {
    var code: String? = null
    var timestamp: String? = null
}
