/*
 * Error log entry holding the kind, exception message, error text, URL, type and status of a
 * failure with the user id and datetime.
 */
package com.torranix.data.model.requests

class ErrorLogRequest(

        val id: Long,
        val kind: String,
        val exceptionMessage: String,
        val error: String,
        val url: String,
        val type: String,
        val status: Int,
        val userId: Long,
        val datetime: String,
        val shouldUpdate: Boolean


)
