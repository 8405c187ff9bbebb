/*
 * Gson fills this user record from the server with a token, driver and site ids, flags for reorder
 * and settings, a username and a url.
 */
package com.torranix.data.model.responses

class UserResponse {
    var id: Long? = null
    var token: String? = null
    var driverId: Long? = null
    var reorderDaily: Boolean? = null
    var reorderBMR: Boolean? = null
    var settings: Boolean? = null
    var siteId: Long? = null
    var username: String? = null
    var url: String? = null
}
