/*
 * Describes an image attached to a driver order. Its properties are read-only vals set to null, so
 * Kotlin code cannot assign them afterwards.
 */
package com.torranix.data.model.responses

class DriverOrderImageResponse {
    val id: Long? = null
    val type: String? = null
    val siteId: Long? = null
    val thumbnailUrl: String? = null
    val url: String? = null
    val createdAt: String? = null


    override
    /**
     * Prints all six properties, showing unset ones as null.
     */
    fun toString(): String {
        return "DriverOrderImageResponse(id=$id, type=$type, siteId=$siteId, thumbnailUrl=$thumbnailUrl, url=$url, createdAt=$createdAt)"
    }
}
