/*
 * Persists one error record in ObjectBox with its kind, messages, URL, type, status, user id and
 * datetime text, plus a shouldUpdate flag.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ErrorLog(
    @Id
    var id: Long = 0,
    var kind: String = "",
    var exceptionMessage: String = "",
    var error: String = "",
    var url: String = "",
    var type: String = "",
    var status: Int = 0,
    var userId: Long = 0,
    var datetime: String = "",
    var shouldUpdate: Boolean = false
) {

    override fun toString(): String {
        // trimIndent strips the shared indentation and the blank first and last lines, giving ten
        // unindented lines that begin with ResponseError{.
        return """
               ResponseError{id=$id
               kind='$kind'
               exceptionMessage='$exceptionMessage'
               error='$error'
               url='$url'
               type='$type'
               status=$status
               userId=$userId
               datetime='$datetime'
               shouldUpdate=$shouldUpdate}
               """.trimIndent()
    }
}
