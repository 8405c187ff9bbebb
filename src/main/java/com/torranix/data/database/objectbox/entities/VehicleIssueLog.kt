/*
 * Persists a flat issue history row that copies the check, registration, driver and issue names
 * beside their ids, with no relations, so it reads without joins.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VehicleIssueLog(
    @Id var id : Long = 0,
    var checkName : String = "",
    var vehicleId : Long = 0,
    var regNumber : String = "",
    var driverId : Long = 0,
    var driverName : String = "",
    var issueId : Long = 0,
    var issueName : String = "",
    var details : String = "",
    var status : Int = 0,
    var reportTimestamp : String = "",
    var resolveTimestamp : String = "",
    var responsibility : Int = 0
)
