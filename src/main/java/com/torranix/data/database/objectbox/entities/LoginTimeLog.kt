/*
 * ObjectBox entity recording a driver's login timestamp and shift date as strings, keyed by a
 * local id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LoginTimeLog(
    @Id
    var id: Long = 0,
    var driverId : Long = 0,
    var timestamp : String = "",
    var shiftDate : String = ""
)
