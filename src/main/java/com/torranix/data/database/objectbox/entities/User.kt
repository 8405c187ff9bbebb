/*
 * Stores a user record as an ObjectBox entity: a url, site and driver ids, a username, three
 * boolean settings, a token and two nullable strings. The id is assignable, so the stored id is
 * whatever the caller sets.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class User (

        @Id(assignable = true)
        var id: Long,

        var url : String,

        var siteId : Long,

        var driverId: Long,

        var username: String,

        var settings: Boolean,

        var reorderDaily : Boolean,

        var reorderBMR : Boolean,

        var token: String,

        var signature : String?,

        var tomtomApiKey : String?

) {

        /**
         * Every field gets zero, an empty string or false; the two nullable strings start as empty
         * strings, not null.
         */
        constructor() : this(
                0L,
                "",
                0L,
                0L,
                "",
                false,
                false,
                false,
                "",
                "",
                ""
        )

        /**
         * Lists each field, wrapping strings in single quotes; a null signature prints as
         * signature='null'.
         */
        override fun toString(): String {
                return "User(" +
                        "id=" + id +
                        ", url='" + url + '\'' +
                        ", siteId=" + siteId +
                        ", driverId=" + driverId +
                        ", username='" + username + '\'' +
                        ", settings=" + settings +
                        ", reorderDaily=" + reorderDaily +
                        ", reorderBMR=" + reorderBMR +
                        ", token='" + token + '\'' +
                        ", signature='" + signature + '\'' +
                        ", tomtomApiKey='" + tomtomApiKey + '\'' +
                        ')'.toString()
        }
}
